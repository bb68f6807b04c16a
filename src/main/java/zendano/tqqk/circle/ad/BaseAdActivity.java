/*
 * Activity base that shows banner and interstitial ads through the AdManager singleton and reports
 * the end of an ad flow through onAdFinished. Registering with EventBus in onCreate also delivers
 * events to subclass subscriber methods until onDestroy.
 */
package zendano.tqqk.circle.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import zendano.tqqk.circle.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAdActivity extends BaseActivity {

    /**
     * Class name of the screen waiting for an AdCloseEvent, or null. It is static, so AdFragment
     * and every activity read and overwrite the same value.
     */
    public static String pendingAdTarget = null;

    protected boolean adShowing = false;

    protected void onAdFinished() {}

    protected void preloadAd() {
        if (AdConfig.adBlocked || AdConfig.adMode == 0) return;
        adShowing = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showInterstitialAd();
    }

    protected void showBannerAd(ViewGroup container) {
        // The interstitial call comes first and is skipped when adMode is 0. The banner is loaded
        // in any mode unless ads are blocked.
        preloadAd();
        loadBanner(container);
    }

    private void loadBanner(ViewGroup container) {
        if (AdConfig.adBlocked) return;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBanner(container);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) { adShowing = false; }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(pendingAdTarget)) {
            pendingAdTarget = null;
            onAdFinished();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

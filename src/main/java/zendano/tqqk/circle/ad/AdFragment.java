/*
 * Fragment base that starts a reward or full-screen ad through the AdManager singleton and calls
 * onAdFinished when the matching AdCloseEvent arrives. It is registered with EventBus from
 * onCreate to onDestroy. It shares the static BaseAdActivity.pendingAdTarget with activities, so
 * only the most recent requester is told the ad ended.
 */
package zendano.tqqk.circle.ad;

import android.os.Bundle;

import zendano.tqqk.circle.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {

    private boolean adPending = false;

    protected void onAdFinished() {}

    protected void tryShowAd() { showAd(); }

    protected void showAd() {
        // With ads blocked, onAdFinished runs at once, before showAd returns.
        if (AdConfig.adBlocked) { onAdFinished(); return; }
        BaseAdActivity.pendingAdTarget = getClass().getName();
        if (AdConfig.adMode == 0) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(getActivity());
            adManager.showRewardAd();
        } else {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(getActivity());
            adManager.showFullScreenAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adPending) adPending = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Matching is by class name. Among several live instances of one class, the first to
        // receive the event clears the target and is the only one notified.
        if (getClass().getName().equals(BaseAdActivity.pendingAdTarget)) {
            BaseAdActivity.pendingAdTarget = null;
            onAdFinished();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

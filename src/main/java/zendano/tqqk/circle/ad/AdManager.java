package zendano.tqqk.circle.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zendano.tqqk.circle.App;

/**
 * Shows the ads on the current screen: banners, interstitials, and the reward or full-screen ad
 * that a tap leads through. Posts AdCloseEvent when that ad closes, or fails to load, and
 * AdDialogCloseEvent when an interstitial's dialog closes. Also starts the ad SDK with the app id
 * from AdConfig and hands out its ad manager.
 */
public class AdManager {

    /**
     * One instance for the process; the activity it holds is replaced by attach and setActivity,
     * so ads show on the latest screen given.
     */
    private static AdManager instance;

    private Activity activity;
    private TTAdNative adNative;
    private TTRewardVideoAd rewardAd;
    private TTFullScreenVideoAd fullScreenAd;

    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), new TTAdConfig.Builder().appId(AdConfig.getSplashId()).build(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Made on the first call and kept from then on.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Binds the manager to the activity and makes the ad loader there.
     */
    public void attach(Activity activity) {
        this.activity = activity;
        // The loader is tied to this activity; setActivity makes one only when none exists, so
        // later screens reuse this loader.
        adNative = getAdManager().createAdNative(activity);
    }

    /**
     * Sets the activity that the next ads show on.
     */
    public void setActivity(Activity activity) {
        // Only the first activity makes the loader; later ones just become the screen the ads show
        // on.
        if (adNative == null) {
            attach(activity);
        }
        this.activity = activity;
    }

    /**
     * Loads the ad that a tap leads through in the current mode (see AdConfig.adMode); with show
     * set it is shown once loaded, else kept for the next tap.
     */
    public void preload(boolean show) {
        // Mode 0 uses the reward ad; any other value uses the full-screen ad.
        if (AdConfig.adMode == 0) {
            loadRewardAd(show);
        } else {
            loadFullScreenAd(show);
        }
    }

    public void showRewardAd() {
        if (rewardAd == null) {
            loadRewardAd(true);
            return;
        }
        // Take the ad and clear the field before showing, so each loaded ad shows once and the
        // next tap loads a new one.
        TTRewardVideoAd ad = rewardAd;
        rewardAd = null;
        // AdCloseEvent on close lets the screen waiting behind the ad go on.
        ad.setRewardAdInteractionListener(this::postAdClose);
        ad.showRewardVideoAd(activity);
    }

    public void showFullScreenAd() {
        if (fullScreenAd == null) {
            loadFullScreenAd(true);
            return;
        }
        TTFullScreenVideoAd ad = fullScreenAd;
        fullScreenAd = null;
        ad.setFullScreenVideoAdInteractionListener(this::postAdClose);
        ad.showFullScreenVideoAd(activity);
    }

    public void showInterstitialAd() {
        // Loaded anew on each call. A load error also posts AdDialogCloseEvent, so whoever waits
        // on the dialog goes on without an ad.
        adNative.loadInteractionExpressAd(slot(AdConfig.getInterstitialId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                EventBus.getDefault().post(new AdDialogCloseEvent());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the answer is used.
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(() -> EventBus.getDefault().post(new AdDialogCloseEvent()));
                ad.render();
                ad.showInteractionExpressAd(activity);
            }
        });
    }

    public void showBanner(ViewGroup container) {
        adNative.loadBannerExpressAd(slot(AdConfig.getNativeId()), new TTAdNative.NativeExpressAdListener() {
            // Errors are ignored, so the container keeps whatever it showed before.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                TTNativeExpressAd ad = ads.get(0);
                ad.render();
                // Cleared first, so repeated calls replace the banner instead of stacking them.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
            }
        });
    }

    private void loadRewardAd(boolean show) {
        adNative.loadRewardVideoAd(slot(AdConfig.getRewardId()), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only a load meant to show posts AdCloseEvent, so the waiting screen goes on. A
                // failed preload leaves rewardAd null, and the next show loads again.
                if (show) {
                    postAdClose();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored before showRewardAd, which takes the ad from this field and clears it.
                rewardAd = ad;
                if (show) {
                    showRewardAd();
                }
            }
        });
    }

    private void loadFullScreenAd(boolean show) {
        adNative.loadFullScreenVideoAd(slot(AdConfig.getThreeId()), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // As in loadRewardAd: only a load meant to show reports the failure.
                if (show) {
                    postAdClose();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenAd = ad;
                if (show) {
                    showFullScreenAd();
                }
            }
        });
    }

    private void postAdClose() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    /**
     * Only the code id is set on the slot.
     */
    private static AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).build();
    }
}

/*
 * Splash screen that fetches remote ad settings, decides whether ads may be shown, and then either
 * shows a splash ad or goes straight to MainActivity. initData picks one of two config requests;
 * each of them, on a reply or once its retries run out, calls scheduleSplash, which waits one
 * second and calls initAdSdk. initAdSdk initializes analytics, brings up the ad SDK if needed and
 * calls loadSplashAd, whose error, timeout, skip and time-over callbacks all end in
 * navigateToMain. The static AdConfig fields (adBlocked, adMode, rewardType, interstitialType and
 * the ad ids) carry the decisions from one step to the next.
 */
package zendano.tqqk.circle.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import zendano.tqqk.circle.MainActivity;
import zendano.tqqk.circle.R;
import zendano.tqqk.circle.ad.AdConfig;
import zendano.tqqk.circle.ad.AdManager;
import zendano.tqqk.circle.base.BaseActivity;
import zendano.tqqk.circle.entity.AdConfigModel;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {
    /**
     * Receives the splash ad view in loadSplashAd; onDestroy empties it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared retry counter for whichever config request runs. Because it starts at 1, the failures
     * at counts 1 and 2 retry and the failure at count 3 gives up, so there are at most three
     * attempts in all.
     */
    private int retryCount = 1;
    /**
     * Created in loadSplashAd from the activity context each time a splash ad is requested.
     */
    private TTAdNative adNative;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // An existing task was brought to the front: skip the splash screen
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Both types are reset to 0 on every launch that passes the check above, before any config
        // is fetched.
        AdConfig.bannerType = 0;
        AdConfig.nativeType = 0;

        // With a splash id other than "1" and a non-empty banner id already known, the config is
        // queried using the splash id as the key. Otherwise the fixed package key is used; for
        // example, a splash id of "1" always leads to fetchAdConfig.
        if (!"1".equals(AdConfig.getSplashId()) && !TextUtils
                .isEmpty(AdConfig.getBannerId())) {
            fetchChannelConfig();
        } else {
            fetchAdConfig();
        }
    }

    /**
     * Finishing right after starting MainActivity keeps the splash out of the back stack, so Back
     * from the main screen does not return here.
     */
    private void navigateToMain() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);

        finish();
    }

    private void fetchAdConfig() {
        // The fixed key is sent as a form field. RxLife.toMain delivers the result on the main
        // thread and ties the subscription to this activity's lifecycle.
        RxHttpFormParam post = RxHttp.postForm("api/queryConfigByKey");
        post.add("key", "zendano.tqqk.circle");
        post.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // Retry the request up to twice before continuing
                        if (retryCount > 2) {
                            scheduleSplash();
                            return;
                        }
                        retryCount++;
                        fetchAdConfig();
                    }

                    @Override
                    public void onNext(AdConfigModel data) {
                        // The ids and ad types are only updated for code 200 with a non-null map;
                        // the other branches set adBlocked from closeAd alone and leave every
                        // other AdConfig value as it was.
                        if (data.getCode() == 200) {
                            Map<String, String> obj = data.getObj();
                            if (obj != null) {
                                // Each ad id comes from a fixed map key. Note that the banner id,
                                // taken from "huawei", is later used as the splash code id in
                                // loadSplashAd.
                                AdConfig.setSplashId(obj.get("appName"));
                                AdConfig.setBannerId(obj.get("huawei"));
                                AdConfig.setInterstitialId(obj.get("vivo"));
                                AdConfig.setRewardId(obj.get("xiaomi"));
                                AdConfig.setNativeId(obj.get("oppo"));
                                AdConfig.setThreeId(obj.get("three"));

                                // For the huawei and vivo channels a closeAd other than -1 decides
                                // alone, with 1 meaning blocked. Every other case blocks only when
                                // the map value stored under the channel name is "1.1" in any
                                // case. For example, channel "xiaomi" with "xiaomi" mapped to
                                // "1.1" gives adBlocked true.
                                String channel = getString(R.string.channel);
                                if (data.getCloseAd() != -1 && ("huawei"
                                        .equals(channel) || "vivo"
                                        .equals(channel))) {
                                    AdConfig.adBlocked = data.getCloseAd() == 1;
                                } else {
                                    AdConfig.adBlocked = "1.1"
                                            .equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                }

                                // The server's vacation value selects preset reward and
                                // interstitial types. Values other than 0, 1 and 2 leave both
                                // types as they were.
                                AdConfig.adMode = data.getVacation();
                                switch (AdConfig.adMode) {
                                    case 0:
                                        AdConfig.rewardType = 10;
                                        AdConfig.interstitialType = 8;
                                        break;
                                    case 1:
                                        AdConfig.rewardType = 4;
                                        AdConfig.interstitialType = 3;
                                        break;
                                    case 2:
                                        AdConfig.rewardType = 1;
                                        AdConfig.interstitialType = 1;
                                        break;
                                }

                                // A numeric "meizu" entry overrides the preset, e.g. "5" makes
                                // rewardType 5. An empty or non-numeric value keeps the switch
                                // result.
                                String reward = obj.get("meizu");
                                if (!TextUtils.isEmpty(reward)) {
                                    try {
                                        AdConfig.rewardType = Integer
                                                .parseInt(reward);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // "baidu" overrides interstitialType in the same way.
                                String inter = obj.get("baidu");
                                if (!TextUtils.isEmpty(inter)) {
                                    try {
                                        AdConfig.interstitialType = Integer
                                                .parseInt(inter);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adBlocked = data.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adBlocked = data.getCloseAd() == 1;
                        }
                        // Every reply, whatever its code, moves on to the delayed SDK start.
                        scheduleSplash();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs after the one-second delay set in scheduleSplash. When ads are blocked it skips
     * analytics and the ad SDK entirely.
     */
    private void initAdSdk() {
        if (AdConfig.adBlocked) {
            navigateToMain();
            return;
        }

        // Analytics is initialized only on this path, after the blocked check has passed.
        initUmeng();
        Log.i("广告TAG", "开始初始化");

        // When the SDK is already initialized, the splash loads at once instead of the SDK being
        // initialized a second time.
        if (TTAdSdk.isInitSuccess()) {
            Log.i("广告TAG", "初始化成功1");
            loadSplashAd();
            return;
        }

        AdManager.initSdk(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.i("广告TAG", "初始化成功");
                loadSplashAd();
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("广告TAG", "初始化失败");
                // A failed init marks ads as blocked in AdConfig before leaving the splash, so
                // that flag reflects the failure from here on.
                AdConfig.adBlocked = true;
                navigateToMain();
            }
        });
    }

    private void initUmeng() {
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void loadSplashAd() {
        adNative = AdManager.getAdManager().createAdNative(this);

        // The code id is read from getBannerId, which scheduleSplash has checked is non-empty. The
        // download type is 1 only when adMode is 0; for example, adMode 2 gives 0.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getBannerId())
                .setImageAcceptedSize(1080, 1920)
                .setDownloadType(AdConfig.adMode == 0 ? 1 : 0).build();

        // The 3000 ms passed below is the load timeout; when it runs out, onTimeout sends the user
        // on to MainActivity.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errorCode, String error) {
                Log.d("广告TAG", String.valueOf(error));
                navigateToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                View splashView = ad.getSplashView();
                // The ad view is attached only when it exists, the container was bound and the
                // activity is not already finishing; in any other case the app moves on to
                // MainActivity.
                if (splashView != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(splashView);
                    mSplashContainer.setVisibility(View.VISIBLE);

                    // With adBlocked set, the container and the ad view are made non-clickable and
                    // disabled so they take no taps.
                    if (AdConfig.adBlocked) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        splashView.setClickable(false);
                        splashView.setEnabled(false);
                    }
                } else {
                    navigateToMain();
                }

                // Skipping the ad or letting its time run out both end the splash; clicks and
                // shows are only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        navigateToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        navigateToMain();
                    }
                });

                // Only interaction type 4 gets a download listener, and its callbacks do nothing
                // beyond setting activeReported on the first active report.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean activeReported = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes,
                                                     long currBytes,
                                                     String fileName,
                                                     String appName) {
                            if (!activeReported) {
                                activeReported = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes,
                                                     long currBytes,
                                                     String fileName,
                                                     String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes,
                                                     long currBytes,
                                                     String fileName,
                                                     String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes,
                                                       String fileName,
                                                       String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName,
                                                String appName) {
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                navigateToMain();
            }
        }, 3000);
    }

    /**
     * Passing zero for both animations removes the transition on every finish, including the
     * finish inside navigateToMain.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature throws once content has been added, so this call and the fullscreen
        // flag come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    /**
     * Same flow as fetchAdConfig, but the key sent is the stored splash id, no ad ids are
     * overwritten, and a status check can force blocking.
     */
    private void fetchChannelConfig() {
        RxHttpFormParam queryConfig = RxHttp.postForm("api/queryConfigByKey");
        queryConfig.add("key", AdConfig.getSplashId());
        queryConfig.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // Retry the request up to twice before continuing
                        if (retryCount > 2) {
                            scheduleSplash();
                            return;
                        }
                        retryCount++;
                        fetchChannelConfig();
                    }

                    @Override
                    public void onNext(AdConfigModel data) {
                        if (data.getCode() == 200) {
                            Map<String, String> obj = data.getObj();
                            if (obj != null) {
                                // A status of "0" together with "1.1" under the channel name
                                // forces blocking, even for huawei or vivo, where closeAd would
                                // otherwise decide.
                                if ("0".equals(obj.get("status")) && "1.1"
                                        .equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adBlocked = true;
                                } else {
                                    String channel = getString(
                                            R.string.channel);
                                    if (data.getCloseAd() != -1 && ("huawei"
                                            .equals(channel) || "vivo"
                                            .equals(channel))) {
                                        AdConfig.adBlocked =
                                                data.getCloseAd() == 1;
                                    } else {
                                        AdConfig.adBlocked = "1.1"
                                                .equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                    }
                                }

                                // Same preset table as fetchAdConfig, except that mode 1 sets
                                // rewardType to 3 here instead of 4.
                                AdConfig.adMode = data.getVacation();
                                switch (AdConfig.adMode) {
                                    case 0:
                                        AdConfig.rewardType = 10;
                                        AdConfig.interstitialType = 8;
                                        break;
                                    case 1:
                                        AdConfig.rewardType = 3;
                                        AdConfig.interstitialType = 3;
                                        break;
                                    case 2:
                                        AdConfig.rewardType = 1;
                                        AdConfig.interstitialType = 1;
                                        break;
                                }

                                String reward = obj.get("meizu");
                                if (!TextUtils.isEmpty(reward)) {
                                    try {
                                        AdConfig.rewardType = Integer
                                                .parseInt(reward);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String inter = obj.get("baidu");
                                if (!TextUtils.isEmpty(inter)) {
                                    try {
                                        AdConfig.interstitialType = Integer
                                                .parseInt(inter);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adBlocked = data.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adBlocked = data.getCloseAd() == 1;
                        }
                        // As in fetchAdConfig, every reply continues to scheduleSplash.
                        scheduleSplash();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity that finished before its views were bound; otherwise
        // the splash ad view is detached before destruction.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    private void scheduleSplash() {
        // Without a splash code id no ad can be shown
        if (TextUtils.isEmpty(AdConfig.getBannerId())) {
            // Marking ads as blocked here makes initAdSdk go straight to MainActivity after the
            // delay.
            AdConfig.adBlocked = true;
        }
        // 1000 ms delay before SDK init, skipped once the splash is left; the Handler binds to the
        // current (main) looper.
        new Handler().postDelayed(() -> { if (!isFinishing()) initAdSdk(); }, 1000L);
    }
}

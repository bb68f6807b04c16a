// Stand-in for the Pangle ad SDK, which is not served here: it "loads" blank ads and calls the
// listeners as the SDK would, so the app's ad code runs.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {

    private final Context context;
    private View expressAdView;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    /**
     * The view exists at once here; the SDK renders asynchronously.
     */
    public void render() {
        expressAdView = BlankAd.view(context, "横幅广告");
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the ad as an interstitial dialog; closing the dialog dismisses the ad.
     */
    public void showInteractionExpressAd(Activity activity) {
        BlankAd.show(activity, "插屏广告", () -> listener.onAdDismiss());
    }
}

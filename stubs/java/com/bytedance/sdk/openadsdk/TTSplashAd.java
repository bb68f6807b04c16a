// Stand-in for the Pangle ad SDK, which is not served here: it "loads" blank ads and calls the
// listeners as the SDK would, so the app's ad code runs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    /** How long the splash ad shows before its time is over, in milliseconds. */
    private static final long SHOW_TIME = 3000;

    private final View splashView;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        splashView = BlankAd.view(context, "开屏广告 · 点击跳过");
    }

    public View getSplashView() {
        return splashView;
    }

    /** Blank ads open nothing; 4 would be a download. */
    public int getInteractionType() {
        return 2;
    }

    /** Blank ads download nothing, so this listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * The ad shows at once; a tap on it skips it, else its time is over after SHOW_TIME.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdShow(splashView, getInteractionType()));
        Runnable timeOver = listener::onAdTimeOver;
        handler.postDelayed(timeOver, SHOW_TIME);
        // Unlike the SDK, where a tap calls onAdClicked, a tap here skips; onAdClicked never
        // comes.
        splashView.setOnClickListener(v -> {
            handler.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
    }
}

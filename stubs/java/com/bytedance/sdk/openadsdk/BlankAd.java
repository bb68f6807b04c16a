// Stand-in for the Pangle ad SDK, which is not served here: it "loads" blank ads and calls the
// listeners as the SDK would, so the app's ad code runs.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The blank ads: a coloured panel that names the kind of ad.
 */
final class BlankAd {

    static TextView view(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3949AB);
        view.setMinHeight((int) (56 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /**
     * Shows a blank ad in a dialog; a tap on it, or back, closes it and runs onClose.
     */
    static void show(Activity activity, String label, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        TextView view = view(activity, label + " · 点击关闭");
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}

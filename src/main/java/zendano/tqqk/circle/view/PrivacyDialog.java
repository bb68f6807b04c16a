/*
 * Shows a non-cancelable consent dialog whose message carries two tappable links, each opening
 * PrivacyActivity, and reports the choice through Callback. Agreeing stores "1" under KEY_AGREED
 * in the privacy preferences, which makes later calls return false at once. Refusing stores
 * nothing, so the dialog comes back on the next call.
 */
package zendano.tqqk.circle.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.activty.PrivacyActivity;
import zendano.tqqk.circle.util.PrefsStore;

/**
 * The consent dialog of the first start, with links to the privacy policy and the user
 * agreement; an agreement is remembered, a refusal is not.
 */
public class PrivacyDialog {

    private static final String KEY_AGREED = "agreed";

    public interface Callback {
        void onAgree();

        void onRefuse();
    }

    /**
     * Shows the dialog unless the user agreed before; returns whether it is shown.
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        PrefsStore prefs = new PrefsStore(activity, "privacy");
        // Only the exact value "1" counts as agreed; a missing key reads as null and the dialog is
        // shown.
        if ("1".equals(prefs.getString(KEY_AGREED, null))) {
            return false;
        }

        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name) + "！请阅读");
        appendLink(text, "《隐私政策》", activity, 0);
        text.append("和");
        appendLink(text, "《用户协议》", activity, 1);
        text.append("，同意后开始使用。");
        TextView message = new TextView(activity);
        message.setText(text);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        int padding = QMUIDisplayHelper.dp2px(activity, 20);
        message.setPadding(padding, padding, padding, 0);

        // The dialog is not cancelable, so the back key or an outside tap cannot close it without
        // a choice.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // Saved before onAgree runs, so whatever onAgree starts already finds the
                    // agreement stored.
                    prefs.putString(KEY_AGREED, "1");
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onRefuse())
                .show();
        // A return of true means the caller must wait for the callback before going on.
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String label, Context context, int type) {
        // The span covers just the label, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later,
        // such as 和, out of the link. Type 0 goes with the privacy-policy label and type 1 with
        // the user-agreement label.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(context, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

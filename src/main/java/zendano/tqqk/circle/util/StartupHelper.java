package zendano.tqqk.circle.util;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Set-up of the start screen, done before the consent dialog: a translucent status bar.
 */
public class StartupHelper {

    public void init(Activity activity) {
        // From here on the screen's content is drawn under the status bar.
        QMUIStatusBarHelper.translucent(activity);
    }
}

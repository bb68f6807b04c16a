/*
 * Runs the startup helper, then either waits for the privacy dialog's answer or goes straight on
 * to LauncherActivity. Every path finishes this screen, so it leaves the back stack.
 */
package zendano.tqqk.circle.activty;

import android.content.Intent;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.base.BaseActivity;
import zendano.tqqk.circle.util.StartupHelper;
import zendano.tqqk.circle.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initContent() {
        // Runs before the dialog check, so it happens whether or not the user later refuses.
        new StartupHelper().init(this);

        // false when no dialog is shown; the launcher is then opened directly
        boolean privacyPending = PrivacyDialog.showIfNeeded(this,
                new PrivacyDialog.Callback() {
                    @Override
                    public void onRefuse() {
                        // Refusing closes the start screen without opening the launcher.
                        finish();
                    }

                    @Override
                    public void onAgree() {
                        startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                        finish();
                    }
                });

        if (!privacyPending) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}

/*
 * Shows the about screen: initContent sets the top-bar title, adds a right-hand image button that
 * closes the activity, and displays a fixed version string.
 */
package zendano.tqqk.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initContent() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));

        // The version shown is this literal and is not read from the installed package.
        version.setText("V1.1");
    }
}

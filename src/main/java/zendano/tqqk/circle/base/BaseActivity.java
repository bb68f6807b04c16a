package zendano.tqqk.circle.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Screen base: sets the layout from getLayoutId, binds its views through the class's
 * _ViewBinding, then runs initData and initContent.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** How long a success or error tip stays, in milliseconds. */
    private static final long TIP_DURATION = 1500;

    /** This screen, for the calls that take a context or an activity. */
    protected Activity context;
    /**
     * At most one loading dialog at a time: showLoading replaces it and hideLoading clears it.
     */
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout and the init hooks, so both can use it.
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks the views up in that layout; initData
        // and initContent may use the bound fields.
        ButterKnife.bind(this);
        initData();
        initContent();
    }

    protected void showLoading(String message) {
        // Dismiss any earlier dialog first, so none is left showing without a reference.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showSuccessTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, message);
    }

    protected void showErrorTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }

    private void showTip(View view, int iconType, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        tip.show();
        // The tip closes itself after TIP_DURATION; the view only carries the delayed dismiss.
        view.postDelayed(tip::dismiss, TIP_DURATION);
    }
}

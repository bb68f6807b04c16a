/*
 * Presents a feedback text box and a submit button; the click reaches onViewClick, which shows a
 * success tip, clears the text and closes the screen.
 */
package zendano.tqqk.circle.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.etFeedback)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initContent() {

    }

    /**
     * Only btnSubmit is bound to this handler, so the switch has a single case.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // TODO: 提交反馈

                showSuccessTip(etContent,"提交成功");
                etContent.setText("");
                finish();
                break;
        }
    }
}

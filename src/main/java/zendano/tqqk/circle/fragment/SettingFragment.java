/*
 * Routes four settings-item taps to other screens. SettingFragment_ViewBinding calls viewClick
 * with the tapped view, and the switch on its id picks the destination.
 */
package zendano.tqqk.circle.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.activty.AboutActivity;
import zendano.tqqk.circle.activty.FeedbackActivity;
import zendano.tqqk.circle.activty.PrivacyActivity;
import zendano.tqqk.circle.base.BaseFragment;

/**
 * Settings page whose items open the feedback screen, one of two PrivacyActivity pages or the
 * about screen.
 */
public class SettingFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
    }


    @OnClick({R.id.feedback, R.id.privacy, R.id.userrule, R.id.about})
    public void viewClick(View view){
        // The privacy and user-rule items both open PrivacyActivity through its start helper and
        // differ only in the int argument. Feedback and about are started with plain Intents.
        switch (view.getId()){
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.privacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.userrule:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;

        }

    }


}

package zendano.tqqk.circle.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import zendano.tqqk.circle.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
	
	@Override
	public void d() {
	}

	public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View view) {
		// The EditText field is bound from the etFeedback id.
		activity.etContent = c.c(view, R.id.etFeedback, "field 'etContent'", EditText.class);

		// The click on btnSubmit is forwarded to onViewClick with the clicked view.
		c.b(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new b() {
			@Override
			public void a(View clickedView) {
				activity.onViewClick(clickedView);
			}
		});
		
		
	}
}

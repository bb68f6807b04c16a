/*
 * Binds the feedback text field by id and gives the submit button a listener that forwards to
 * onViewClick; DebouncingOnClickListener drops rapid repeat clicks. A missing view raises an
 * exception, and unbind clears nothing.
 */
package zendano.tqqk.circle.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendano.tqqk.circle.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
	
	@Override
	public void unbind() {
	}

	public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View view) {
		activity.etContent = Utils.findRequiredViewAsType(view, R.id.etFeedback, "field 'etContent'", EditText.class);

		Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onViewClick(clickedView);
			}
		});
		
		
	}
}

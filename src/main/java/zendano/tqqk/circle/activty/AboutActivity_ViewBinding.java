/*
 * Finds the top bar and the version text view by id in the given root view and assigns them to the
 * activity's fields; a missing or wrongly typed view raises an exception, and unbind clears
 * nothing.
 */
package zendano.tqqk.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zendano.tqqk.circle.R;

public class AboutActivity_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public AboutActivity_ViewBinding(AboutActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.version = Utils.findRequiredViewAsType(view, R.id.version, "field 'version'", TextView.class);
    }
}

/*
 * Assigns the eight TextView fields of HomeFrament from the inflated view, each looked up by its
 * id and cast to TextView. An id missing from the layout fails during construction, with the field
 * named in the error. unbind does nothing, so the fields keep their views.
 */
package zendano.tqqk.circle.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendano.tqqk.circle.R;

public class HomeFrament_ViewBinding implements Unbinder {

    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        // findRequiredViewAsType looks up the view by id and casts it to the given class; the
        // quoted string names the field in any resulting error.
        target.tvWz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tvWz'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTgwd = Utils.findRequiredViewAsType(source, R.id.tv_tgwd, "field 'tvTgwd'", TextView.class);
        target.tvSwwd = Utils.findRequiredViewAsType(source, R.id.tv_swwd, "field 'tvSwwd'", TextView.class);
        // tvFx, tvQy, tvFs and tvFl are the four labels that HomeFrament fills and animates after
        // each weather response, so they must be bound before a response arrives.
        target.tvFx = Utils.findRequiredViewAsType(source, R.id.tv_fx, "field 'tvFx'", TextView.class);
        target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
        target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
        target.tvFl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tvFl'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

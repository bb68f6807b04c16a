/*
 * Binds each annotated field of Tab2Frament to its view in the inflated layout, looking up every
 * id under source. Each lookup requires the id to be present, and the typed lookups also require
 * it to be of the stated class. A layout without one of these ids fails here, and the error names
 * the field.
 */
package zendano.tqqk.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zendano.tqqk.circle.R;

public class Tab2Frament_ViewBinding implements Unbinder {

    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        // The ImageView, TextView and QMUITopBarLayout classes passed here must match the field
        // types in Tab2Frament. tvsd, for one, is bound as an ImageView, and Tab2Frament sets a
        // click listener on it.
        target.tab2bg = Utils.findRequiredViewAsType(source, R.id.tab2bg, "field 'tab2bg'", ImageView.class);
        target.tq = Utils.findRequiredViewAsType(source, R.id.tq, "field 'tq'", ImageView.class);
        target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
        target.tvYq = Utils.findRequiredViewAsType(source, R.id.tv_yq, "field 'tvYq'", TextView.class);
        target.tvSd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSd'", TextView.class);
        target.tvSsd = Utils.findRequiredViewAsType(source, R.id.tv_ssd, "field 'tvSsd'", TextView.class);
        target.sd = Utils.findRequiredViewAsType(source, R.id.sd, "field 'sd'", TextView.class);
        target.tvFk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tvFk'", TextView.class);
        target.tvfk = Utils.findRequiredViewAsType(source, R.id.tvfk, "field 'tvfk'", TextView.class);
        target.tvTq = Utils.findRequiredViewAsType(source, R.id.tv_tq, "field 'tvTq'", TextView.class);
        target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
        target.ivTy = Utils.findRequiredViewAsType(source, R.id.iv_ty, "field 'ivTy'", ImageView.class);
        target.tvsd = Utils.findRequiredViewAsType(source, R.id.tvsd, "field 'tvsd'", ImageView.class);
        target.tqsdic = Utils.findRequiredViewAsType(source, R.id.tqsdic, "field 'tqsdic'", ImageView.class);
        target.ivGz = Utils.findRequiredViewAsType(source, R.id.iv_gz, "field 'ivGz'", ImageView.class);
        target.ivLh = Utils.findRequiredViewAsType(source, R.id.iv_lh, "field 'ivLh'", ImageView.class);
        target.ivCs = Utils.findRequiredViewAsType(source, R.id.iv_cs, "field 'ivCs'", ImageView.class);
        // findRequiredView returns a plain View without the type check that
        // findRequiredViewAsType applies to the others.
        target.vio = Utils.findRequiredView(source, R.id.vio, "field 'vio'");
        target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
        target.tvLh = Utils.findRequiredViewAsType(source, R.id.tv_lh, "field 'tvLh'", TextView.class);
        target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
        target.ivKqzl = Utils.findRequiredViewAsType(source, R.id.iv_kqzl, "field 'ivKqzl'", ImageView.class);
        // Tab2Frament's initView sets the title on topbar, and onAdFinished posts through it, both
        // without a null check.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    /**
     * Nothing is released here: the fields assigned above keep pointing at their views.
     */
    @Override
    public void unbind() {
    }
}

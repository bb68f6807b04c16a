/*
 * Binds TianqiActivity's annotated fields to the views with matching ids in the given source view.
 * Clicks on the tv_wz and tv_title views go to the activity's onClick, which tells them apart by
 * view id. All the work is done once, in the constructor.
 */
package zendano.tqqk.circle.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import zendano.tqqk.circle.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class TianqiActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
     * when an id is absent from source, and castView throws when the view is not of the field's
     * type. A layout change must therefore keep every id and type listed here.
     */
    public TianqiActivity_ViewBinding(final TianqiActivity target, View source) {

        View view;
        view = Utils.findRequiredView(source, R.id.tv_wz, "field 'tvWz' and method 'onClick'");
        target.tvWz = Utils.castView(view, R.id.tv_wz, "field 'tvWz'", QMUIAlphaImageButton.class);
        // The debouncing listener drops a second click that arrives before the first has been
        // handled on the main thread, so a double tap on tv_title opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These fields are bound without a listener. Their order does not matter, since each
        // lookup is independent.
        target.tab2bg = Utils.findRequiredViewAsType(source, R.id.tab2bg, "field 'tab2bg'", ImageView.class);
        target.tq = Utils.findRequiredViewAsType(source, R.id.tq, "field 'tq'", ImageView.class);
        target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
        target.tvYq = Utils.findRequiredViewAsType(source, R.id.tv_yq, "field 'tvYq'", TextView.class);
        target.tvSd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSd'", TextView.class);
        target.sd = Utils.findRequiredViewAsType(source, R.id.sd, "field 'sd'", TextView.class);
        target.tvFk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tvFk'", TextView.class);
        target.tvfk = Utils.findRequiredViewAsType(source, R.id.tvfk, "field 'tvfk'", TextView.class);
        target.tvTq = Utils.findRequiredViewAsType(source, R.id.tv_tq, "field 'tvTq'", TextView.class);
        target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
        target.ivTy = Utils.findRequiredViewAsType(source, R.id.iv_ty, "field 'ivTy'", ImageView.class);
        target.day5 = Utils.findRequiredViewAsType(source, R.id.day_5, "field 'day5'", RecyclerView.class);
        target.jwttq = Utils.findRequiredViewAsType(source, R.id.jwttq, "field 'jwttq'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}

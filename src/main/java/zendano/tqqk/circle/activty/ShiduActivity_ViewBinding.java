/*
 * Looks up ShiduActivity's views by id inside a source view, casts each one to its declared type
 * and stores it in the matching field of the activity. Clicks on the tv_wz and tv_title views are
 * routed to the activity's single onClick method. All the work happens in the constructor, so
 * every field is set as soon as the binding object is built.
 */
package zendano.tqqk.circle.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import zendano.tqqk.circle.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ShiduActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing from source or the view has another type, and the
     * message names the field. The fields must not be private, since this class assigns them
     * directly.
     */
    public ShiduActivity_ViewBinding(final ShiduActivity target, View source) {

        View view;
        view = Utils.findRequiredView(source, R.id.tv_wz, "field 'tvWz' and method 'onClick'");
        target.tvWz = Utils.castView(view, R.id.tv_wz, "field 'tvWz'", QMUIAlphaImageButton.class);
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
        target.tqsdic = Utils.findRequiredViewAsType(source, R.id.tqsdic, "field 'tqsdic'", ImageView.class);
        target.tvSsd = Utils.findRequiredViewAsType(source, R.id.tv_ssd, "field 'tvSsd'", TextView.class);
        target.tvSd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSd'", TextView.class);
        target.ivSdy = Utils.findRequiredViewAsType(source, R.id.iv_sdy, "field 'ivSdy'", ImageView.class);
        target.ivzx = Utils.findRequiredViewAsType(source, R.id.ivzx, "field 'ivzx'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Butter Knife binding that looks up each of KqzlActivity's views by id in a root view, stores
 * them in its fields and sends clicks on the tv_wz and tv_title views to its onClick method.
 * Lookups and the attaching of listeners all happen in the constructor.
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

public class KqzlActivity_ViewBinding implements Unbinder {
  public KqzlActivity_ViewBinding(final KqzlActivity target, View source) {
    View view;
    // findRequiredView throws an IllegalStateException naming the quoted description when the id
    // is absent from source, so a layout missing any of these views fails at bind time rather than
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_wz, "field 'tvWz' and method 'onClick'");
    target.tvWz = Utils.castView(view, R.id.tv_wz, "field 'tvWz'", QMUIAlphaImageButton.class);
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap reaches
    // target.onClick only once.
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
    // The remaining fields are bound the same way but get no click listener;
    // findRequiredViewAsType also throws if the found view is not of the given class.
    target.tv_kqzl = Utils.findRequiredViewAsType(source, R.id.tv_kqzl, "field 'tv_kqzl'", TextView.class);
    target.tqsdic = Utils.findRequiredViewAsType(source, R.id.tqsdic, "field 'tqsdic'", ImageView.class);
    target.ivKqzl = Utils.findRequiredViewAsType(source, R.id.iv_kqzl, "field 'ivKqzl'", ImageView.class);
    target.tvshjy = Utils.findRequiredViewAsType(source, R.id.tvshjy, "field 'tvshjy'", TextView.class);
    target.tvShjy = Utils.findRequiredViewAsType(source, R.id.tv_shjy, "field 'tvShjy'", TextView.class);
    target.tvGxsj = Utils.findRequiredViewAsType(source, R.id.tv_gxsj, "field 'tvGxsj'", TextView.class);
    target.tvXklw = Utils.findRequiredViewAsType(source, R.id.tv_xklw, "field 'tvXklw'", TextView.class);
    target.tv2Sklw = Utils.findRequiredViewAsType(source, R.id.tv2_sklw, "field 'tv2Sklw'", TextView.class);
    target.tvEyhl = Utils.findRequiredViewAsType(source, R.id.tv_eyhl, "field 'tvEyhl'", TextView.class);
    target.tvEyhd = Utils.findRequiredViewAsType(source, R.id.tv_eyhd, "field 'tvEyhd'", TextView.class);
    target.tv3Sklw = Utils.findRequiredViewAsType(source, R.id.tv3_sklw, "field 'tv3Sklw'", TextView.class);
    target.tv4Eyhl = Utils.findRequiredViewAsType(source, R.id.tv4_eyhl, "field 'tv4Eyhl'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  /**
   * Nothing is cleared here, so the fields and listeners set in the constructor stay in place
   * after unbind.
   */
  @Override
  public void unbind() {
  }
}

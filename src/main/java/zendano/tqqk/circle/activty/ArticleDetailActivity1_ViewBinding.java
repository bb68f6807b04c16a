/*
 * Sets the detail screen's fields: the constructor finds the top bar, image, content text and
 * banner container by id in the given root view and assigns them to the activity, throwing if any
 * is missing or has an unexpected type. unbind is empty, so the references are never cleared.
 */
package zendano.tqqk.circle.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zendano.tqqk.circle.R;

public class ArticleDetailActivity1_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 activity, View view) {
        activity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        activity.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        activity.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }
}

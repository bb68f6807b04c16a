/*
 * Fills in the activity's top bar, progress web view and banner container by finding each by id in
 * the given root view; a missing view, or one of another type, causes an exception. unbind is
 * empty and clears nothing.
 */
package zendano.tqqk.circle.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
        activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }
}

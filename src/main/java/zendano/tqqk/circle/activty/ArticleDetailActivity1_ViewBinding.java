package zendano.tqqk.circle.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zendano.tqqk.circle.R;

public class ArticleDetailActivity1_ViewBinding implements Unbinder {

    @Override
    public void d() {
    }

    /**
     * Binds all four views by id; a missing id or wrong view type in the layout fails when the
     * screen opens.
     */
    public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 activity, View view) {
        activity.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        activity.img = c.c(view, R.id.img, "field 'img'", ImageView.class);
        activity.content = c.c(view, R.id.content, "field 'content'", TextView.class);
        activity.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }
}

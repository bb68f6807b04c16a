/*
 * Binds the main screen's views: the constructor finds the pager, tab segment and banner container
 * by id in the given root view and assigns them to the activity's fields, throwing if one is
 * missing or has another type. unbind is empty, so the fields stay set.
 */
package zendano.tqqk.circle;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public MainActivity_ViewBinding(MainActivity activity, View view) {
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        activity.tabSegment = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}

/*
 * Hosts the three-tab main screen with a banner ad. initContent runs initTabs, then initFragments,
 * then initBanner. The tabs are built by hand first, and setupWithViewPager is then called with
 * false so the segment keeps those tabs instead of rebuilding them from the adapter. The pager and
 * the tab segment rely on one fragment list whose order matches the tab order, and swiping is
 * turned off so pages change only through the tabs.
 */
package zendano.tqqk.circle;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import java.util.ArrayList;
import java.util.List;

import zendano.tqqk.circle.ad.AdConfig;
import zendano.tqqk.circle.ad.AdManager;
import zendano.tqqk.circle.ad.BaseAdActivity;
import zendano.tqqk.circle.base.BaseFragment;
import zendano.tqqk.circle.fragment.HomeFrament;
import zendano.tqqk.circle.fragment.SettingFragment;
import zendano.tqqk.circle.fragment.Tab2Frament;

public class MainActivity extends BaseAdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;



    /**
     * One page fragment per tab, in the same order as the tabs built in initTabs; the adapter is
     * handed this same list object.
     */
    private ArrayList<BaseFragment> fragments;

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs already added in initTabs, which is why initTabs has to run
        // before this method.
        tabSegment.setupWithViewPager(viewPager,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }



    private void initTabs() {
        // One builder is reused for all three tabs, so the bold type, 13sp text in both states and
        // fixed icon colors set here carry into each build call, and each tab changes only its
        // drawables and text.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD)
                .setSelectedIconScale(1f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
                .setDynamicChangeIconColor(false);

        //温度计
        QMUITab tab1 = tabBuilder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("温度计")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        //工具
        QMUITab tab2 = tabBuilder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("工具")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        //我的
        QMUITab tab3 = tabBuilder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        // Refreshes the segment so the three added tabs are laid out.
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        // When ads are blocked, the banner container stays empty and the ad manager is never
        // attached.
        if (AdConfig.adBlocked) return;

        AdManager adManager = AdManager.getInstance();
        // Attaches the shared ad manager to this activity and preloads before the banner is
        // requested for the container.
        adManager.attach(this);
        adManager.preload(false);
        showBannerAd(bannerView);
    }

    @Override
    protected void initContent() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initBanner();
    }

    /**
     * Serves pages straight from the shared list: getItem returns the same fragment instance for a
     * position every time, and getCount follows the list size, which is 3.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}

/*
 * Checks how ads gate the screens. When adBlocked is false, the humidity entry on Tab2Frament
 * first shows the ad for the current adMode in a dialog, and ShiduActivity opens only after that
 * ad is closed. In the test that leaves AdConfig as the base class sets it, the entry opens at
 * once and no banner or dialog appears. With ads on, each of the listed screens must put one
 * banner view into bannerView. The other fragment tests share tab to find a shown fragment by its
 * class.
 */
package zendano.tqqk.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zendano.tqqk.circle.AppTest;
import zendano.tqqk.circle.MainActivity;
import zendano.tqqk.circle.R;
import zendano.tqqk.circle.activty.ArticleDetailActivity;
import zendano.tqqk.circle.activty.ArticleDetailActivity1;
import zendano.tqqk.circle.activty.KqzlActivity;
import zendano.tqqk.circle.activty.ShiduActivity;
import zendano.tqqk.circle.activty.TianqiActivity;
import zendano.tqqk.circle.ad.AdConfig;
import zendano.tqqk.circle.entity.ArticleModel;
import zendano.tqqk.circle.entity.ArticleModel1;

public class AdGateTest extends AppTest {

    /**
     * Looks only at fragments currently added to the support fragment manager and returns the
     * first instance of the class. If none is there, it throws an AssertionError naming the class.
     */
    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void humidityEntryOpensWhenTheAdOfTheModeCloses() throws Exception {
        AdConfig.adBlocked = false;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Tab2Frament tools = tab(main, Tab2Frament.class);
        // The array index matches adMode, so each pass looks for the label of the ad that mode
        // shows.
        String[] adOfMode = {"激励视频广告", "全屏视频广告"};
        for (int mode = 0; mode < 2; mode++) {
            AdConfig.adMode = mode;
            tools.tvsd.performClick();
            // The ad dialog appears asynchronously, and no screen may start while it is open.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(main).getNextStartedActivity());
            // Clicking the view that carries the mode's label and the close marker closes the ad,
            // which must then start ShiduActivity.
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), adOfMode[mode] + " · 点击关闭").performClick();
            next(main, ShiduActivity.class);
        }
    }

    @Test
    public void withAdsBlockedTheEntryOpensAtOnceWithNoBanner() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tab(main, Tab2Frament.class).tvsd.performClick();
        next(main, ShiduActivity.class);
        // bannerView stays empty, and no dialog was ever shown.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withAdsOnEveryScreenHoldsABanner() throws Exception {
        AdConfig.adBlocked = false;
        ArticleModel article = new ArticleModel();
        // Port 1 refuses connections, so the article fetch fails, but the banner is still
        // expected.
        article.url = "http://localhost:1/";
        ArticleModel1 article1 = new ArticleModel1();
        // Screens that need no model get a null "model" extra; the two article screens get their
        // own models.
        Object[][] screens = {{MainActivity.class, null}, {TianqiActivity.class, null}, {ShiduActivity.class, null},
                {KqzlActivity.class, null}, {ArticleDetailActivity.class, article}, {ArticleDetailActivity1.class, article1}};
        for (Object[] screen : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) screen[0])
                    .putExtra("model", (Serializable) screen[1]);
            ViewGroup banner = Robolectric.buildActivity((Class<? extends Activity>) screen[0], intent).setup().get()
                    .findViewById(R.id.bannerView);
            // Each screen is built with its own intent, and the test waits until its bannerView
            // holds exactly one child.
            waitFor(() -> banner.getChildCount() == 1);
        }
    }
}

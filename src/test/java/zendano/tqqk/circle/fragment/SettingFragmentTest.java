/*
 * Walks through the settings tab. The feedback, privacy and user-rule items each start their
 * screen: the two PrivacyActivity pages carry type 0 and type 1, and feedback carries no type
 * extra. The about item opens AboutActivity, whose top bar shows its title and whose right button
 * finishes it.
 */
package zendano.tqqk.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zendano.tqqk.circle.fragment.AdGateTest.tab;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import zendano.tqqk.circle.AppTest;
import zendano.tqqk.circle.MainActivity;
import zendano.tqqk.circle.R;
import zendano.tqqk.circle.activty.AboutActivity;
import zendano.tqqk.circle.activty.FeedbackActivity;
import zendano.tqqk.circle.activty.PrivacyActivity;

public class SettingFragmentTest extends AppTest {

    @Test
    public void eachItemOpensItsScreenAndAboutClosesOnBack() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        // After the pager moves to the third page, idling lets SettingFragment be added before tab
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        View settings = tab(main, SettingFragment.class).getView();

        // Each row holds the item id, the expected activity and the expected type; -1 is the
        // default getIntExtra returns when there is no type extra.
        Object[][] items = {{R.id.feedback, FeedbackActivity.class, -1}, {R.id.privacy, PrivacyActivity.class, 0},
                {R.id.userrule, PrivacyActivity.class, 1}};
        for (Object[] item : items) {
            settings.findViewById((int) item[0]).performClick();
            // Idling runs any posted click handling before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), opened.getComponent().getClassName());
            assertEquals(item[2], opened.getIntExtra("type", -1));
        }

        settings.findViewById(R.id.about).performClick();
        AboutActivity about = next(main, AboutActivity.class);
        QMUITopBarLayout topBar = about.findViewById(R.id.topbar);
        assertEquals("关于我们", topBar.getTitleView().getText().toString());
        // The version text may be in any view of the about screen.
        assertNotNull(find(about.getWindow().getDecorView(), "V1.1"));
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }
}

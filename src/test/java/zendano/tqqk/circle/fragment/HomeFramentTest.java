/*
 * Checks the home tab's current weather. It shows Beijing until a city is saved in the
 * "weather_radar" preferences, and after that it shows the saved city's readings. A failed request
 * shows an error toast and leaves the temperature empty. A reply that arrives after MainActivity
 * is destroyed is dropped. ModuleInitializer.weatherUrl chooses the service the tabs ask, and
 * pointing it at localhost port 1 makes their requests fail.
 */
package zendano.tqqk.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zendano.tqqk.circle.fragment.AdGateTest.tab;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zendano.tqqk.circle.AppTest;
import zendano.tqqk.circle.MainActivity;
import zendano.tqqk.circle.entity.CityEvent;
import zendano.tqqk.circle.util.ModuleInitializer;
import zendano.tqqk.circle.util.PrefsStore;

public class HomeFramentTest extends AppTest {

    /**
     * Starts a fresh MainActivity each time, so the tab reads whatever city is saved when it is
     * created.
     */
    private static HomeFrament openHome() {
        return tab(Robolectric.setupActivity(MainActivity.class), HomeFrament.class);
    }

    @Test
    public void showsBeijingOrTheSavedCityAsTheServiceAnswers() throws Exception {
        HomeFrament home = openHome();
        waitFor(() -> home.tvSwwd.length() > 0);
        assertEquals("北京", home.tvWz.getText().toString());
        assertEquals("20°C", home.tvSwwd.getText().toString());
        assertEquals("东风\n风向", home.tvFx.getText().toString());

        PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication(), "weather_radar");
        // Writing all three keys before the second launch makes the new home tab start with
        // Guangzhou.
        prefs.putString("weather_province", "广东");
        prefs.putString("weather_city_num", "101280101");
        prefs.putString("weather_city", "广州");
        HomeFrament saved = openHome();
        waitFor(() -> saved.tvSwwd.length() > 0);
        assertEquals("广州", saved.tvWz.getText().toString());
        assertEquals("26°C", saved.tvSwwd.getText().toString());
        assertEquals("体感温度28℃", saved.tvTgwd.getText().toString());
        // Each reading is followed by a newline and its label.
        assertEquals("1006\n气压", saved.tvQy.getText().toString());
        assertEquals("30\n风速", saved.tvFs.getText().toString());
        assertEquals("西南风\n风向", saved.tvFx.getText().toString());
        assertEquals("5级\n风力", saved.tvFl.getText().toString());
    }

    @Test
    public void serverDownShowsTheErrorToast() throws Exception {
        ModuleInitializer.weatherUrl = "http://localhost:1/";
        HomeFrament home = openHome();
        waitFor(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
        // No temperature is set after the failure.
        assertEquals(0, home.tvSwwd.length());
    }

    @Test
    public void aReplyThatComesAfterTheAppIsLeftIsDropped() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ModuleInitializer.weatherUrl = "http://localhost:1/";
        // Both tabs ask again; their failures can only be handled once the looper runs.
        EventBus.getDefault().post(new CityEvent("101280101", "广州"));
        // The activity is destroyed before the looper runs, so the failure handling can only run
        // after the views are gone; the test passes if nothing throws.
        main.pause().stop().destroy();
        // The pause gives the failing requests time to finish off the main thread before idle
        // delivers their results.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

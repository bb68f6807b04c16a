/*
 * Tests the province-then-city picker. Choosing items by index saves the province, city number and
 * city name in the "weather_radar" PrefsStore, shows the city, and makes every open screen and tab
 * reload their weather. An index with no known city leaves the saved city and the title unchanged.
 * A province picked on its own takes its default city. The picker dialogs are clicked through
 * ShadowAlertDialog, with the main looper idled so each next dialog is up before it is clicked.
 */
package zendano.tqqk.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static zendano.tqqk.circle.fragment.AdGateTest.tab;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import zendano.tqqk.circle.AppTest;
import zendano.tqqk.circle.MainActivity;
import zendano.tqqk.circle.R;
import zendano.tqqk.circle.activty.KqzlActivity;
import zendano.tqqk.circle.activty.ShiduActivity;
import zendano.tqqk.circle.activty.TianqiActivity;
import zendano.tqqk.circle.util.PrefsStore;

public class CityPickTest extends AppTest {

    /**
     * Opens the same preference file the app writes, so saved values can be checked directly.
     */
    private final PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication(), "weather_radar");

    /** Picks the province, then the city, by their place in the picker's lists. */
    private static void pick(int... items) {
        // Idling before each click lets the dialog opened by the previous step appear; the idle
        // after the loop runs whatever the last click posted.
        for (int item : items) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedCityIsSavedShownAndReloadedOnEveryScreen() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeFrament home = tab(main, HomeFrament.class);
        Tab2Frament tools = tab(main, Tab2Frament.class);
        // These screens are opened before the city changes so that the test can check they all
        // follow the change.
        Activity weather = Robolectric.setupActivity(TianqiActivity.class);
        Activity humidity = Robolectric.setupActivity(ShiduActivity.class);
        Activity air = Robolectric.setupActivity(KqzlActivity.class);
        // Waiting for the first air index makes sure the initial loads are done before the city is
        // changed.
        waitFor(() -> text(air, R.id.tv_kqzl).equals("42"));

        home.tvWz.performClick();
        // Index 2 in the province list, then index 0 in its city list, gives 广东 and 广州.
        pick(2, 0);
        assertEquals("广东", prefs.getString("weather_province", null));
        assertEquals("101280101", prefs.getString("weather_city_num", null));
        assertEquals("广州", prefs.getString("weather_city", null));
        assertEquals("广州", home.tvWz.getText().toString());
        // Every screen must show the new city's data, which arrives asynchronously, so one
        // combined condition is awaited.
        waitFor(() -> home.tvSwwd.getText().toString().equals("26°C")
                && tools.tvWd.getText().toString().equals("26℃/28℃")
                && text(weather, R.id.tv_wd).equals("26℃/28℃") && text(weather, R.id.tv_title).equals("广州")
                && text(humidity, R.id.tv_ssd).equals("80%") && text(air, R.id.tv_kqzl).equals("75"));
    }

    @Test
    public void unknownCityChangesNothingAndAProvinceAloneTakesItsDefault() {
        Activity weather = Robolectric.setupActivity(TianqiActivity.class);
        weather.findViewById(R.id.tv_title).performClick();
        // The third entry of that province is not a city the app knows, so nothing is saved and
        // the title keeps the default 北京.
        pick(2, 2);
        assertNull(prefs.getString("weather_city", null));
        assertEquals("北京", text(weather, R.id.tv_title));

        weather.findViewById(R.id.tv_title).performClick();
        // Province 6 needs only one click; it sets that province's default city with its number.
        pick(6);
        assertEquals("香港", prefs.getString("weather_city", null));
        assertEquals("101320101", prefs.getString("weather_city_num", null));
        assertEquals("香港", text(weather, R.id.tv_title));
    }
}

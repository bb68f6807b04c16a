/*
 * Drives the three weather screens against the test weather data. TianqiActivity fills an hourly
 * grid and a daily grid and shows the condition in words. ShiduActivity shows humidity and rotates
 * a pointer. KqzlActivity shows the air index and pollutant values. The condition words come from
 * the weatherinfobean table in the local weather.db, so removing code 1 leaves the condition text
 * empty while the other fields still fill. Each test waits for a text view to fill because the
 * data arrives asynchronously.
 */
package zendano.tqqk.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import zendano.tqqk.circle.AppTest;
import zendano.tqqk.circle.adapter.DailyWeatherAdapter;
import zendano.tqqk.circle.adapter.HourlyWeatherAdapter;

public class WeatherScreensTest extends AppTest {

    @Test
    public void weatherScreenFillsItsGridsWithEveryHourAndDay() throws Exception {
        TianqiActivity weather = Robolectric.setupActivity(TianqiActivity.class);
        // tvTq turning non-empty marks that the reply has been applied.
        waitFor(() -> weather.tvTq.length() > 0);
        assertEquals("多云", weather.tvTq.getText().toString());
        assertEquals("东风12.6km/h", weather.tvFk.getText().toString());
        HourlyWeatherAdapter hours = (HourlyWeatherAdapter) weather.day5.getAdapter();
        DailyWeatherAdapter days = (DailyWeatherAdapter) weather.jwttq.getAdapter();
        // Adapter data is checked before layout, since the row views appear only once the grids
        // have laid out their children.
        assertEquals(3, hours.getItemCount());
        assertEquals("00:00", hours.getData().get(2).getTime());
        assertEquals(2, days.getItemCount());
        assertEquals("周六", days.getData().get(0).getTimeweek());
        assertEquals("13", days.getData().get(1).getZdwd());

        // Waiting for three child views makes sure every hour was bound before its texts are
        // looked up.
        waitFor(() -> weather.day5.getChildCount() == 3);
        assertNotNull(find(weather.day5.getChildAt(0), "22:00"));
        assertNotNull(find(weather.day5.getChildAt(0), "20°C"));
        assertNotNull(find(weather.jwttq.getChildAt(1), "周日"));
    }

    @Test
    public void weatherScreenShowsNoWordsForACodeMissingFromTheLocalTable() throws Exception {
        // This reply uses code 1, as the empty condition text below shows, so deleting that row
        // leaves the lookup with nothing to find.
        RuntimeEnvironment.getApplication().openOrCreateDatabase("weather.db", 0, null)
                .delete("weatherinfobean", "code = ?", new String[] {"1"});
        TianqiActivity weather = Robolectric.setupActivity(TianqiActivity.class);
        // tvWd is awaited instead of tvTq, because tvTq stays empty in this case.
        waitFor(() -> weather.tvWd.length() > 0);
        assertEquals("", weather.tvTq.getText().toString());
        assertEquals("1012", weather.tvQy.getText().toString());
    }

    @Test
    public void humidityScreenShowsTheLevelAndTurnsThePointer() throws Exception {
        ShiduActivity humidity = Robolectric.setupActivity(ShiduActivity.class);
        waitFor(() -> humidity.tvSsd.length() > 0);
        assertEquals("55%", humidity.tvSsd.getText().toString());
        assertEquals("舒适", humidity.tvSd.getText().toString());
        // mToDegrees is read by reflection from the pointer's animation; 99 degrees is the end
        // angle the screen sets for 55% humidity.
        assertEquals(99f, (float) ReflectionHelpers.getField(humidity.ivzx.getAnimation(), "mToDegrees"), 0f);
    }

    @Test
    public void airQualityScreenShowsTheIndexAndPollutants() throws Exception {
        KqzlActivity air = Robolectric.setupActivity(KqzlActivity.class);
        waitFor(() -> air.tv_kqzl.length() > 0);
        // Each pollutant label is joined to its value with two spaces.
        assertEquals("42", air.tv_kqzl.getText().toString());
        assertEquals("空气很好，可以外出活动", air.tvShjy.getText().toString());
        assertEquals("细颗粒物  20", air.tvXklw.getText().toString());
        assertEquals("可吸入颗粒物  38", air.tv2Sklw.getText().toString());
        assertEquals("二氧化硫  5", air.tvEyhl.getText().toString());
        assertEquals("二氧化氮  18", air.tvEyhd.getText().toString());
        assertEquals("一氧化碳  0.6", air.tv3Sklw.getText().toString());
        assertEquals("臭氧  64", air.tv4Eyhl.getText().toString());
    }
}

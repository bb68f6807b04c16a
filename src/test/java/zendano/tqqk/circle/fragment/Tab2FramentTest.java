/*
 * Checks the tools tab's readings from the test weather data, with the condition words looked up
 * in the weatherinfobean table of the local weather.db. Deleting code 1 from that table empties
 * the condition text while the other readings still show, the same as on TianqiActivity.
 */
package zendano.tqqk.circle.fragment;

import static org.junit.Assert.assertEquals;
import static zendano.tqqk.circle.fragment.AdGateTest.tab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zendano.tqqk.circle.AppTest;
import zendano.tqqk.circle.MainActivity;

public class Tab2FramentTest extends AppTest {

    @Test
    public void showsTheWeatherInWordsFromTheLocalTable() throws Exception {
        Tab2Frament tools = tab(Robolectric.setupActivity(MainActivity.class), Tab2Frament.class);
        // The tab fills asynchronously, so the condition text is awaited before any check.
        waitFor(() -> tools.tvTq.length() > 0);
        assertEquals("工具", tools.topbar.getTitleView().getText().toString());
        assertEquals("多云", tools.tvTq.getText().toString());
        assertEquals("20℃/18℃", tools.tvWd.getText().toString());
        assertEquals("东风12.6km/h", tools.tvFk.getText().toString());
        assertEquals("1012", tools.tvQy.getText().toString());
        assertEquals("55%", tools.tvSsd.getText().toString());
    }

    @Test
    public void aCodeMissingFromTheLocalTableShowsNoWords() throws Exception {
        RuntimeEnvironment.getApplication().openOrCreateDatabase("weather.db", 0, null)
                .delete("weatherinfobean", "code = ?", new String[] {"1"});
        Tab2Frament tools = tab(Robolectric.setupActivity(MainActivity.class), Tab2Frament.class);
        // tvWd is awaited because tvTq stays empty once code 1 is gone.
        waitFor(() -> tools.tvWd.length() > 0);
        assertEquals("", tools.tvTq.getText().toString());
        assertEquals("1012", tools.tvQy.getText().toString());
    }
}

/*
 * Tests the weather helpers in the util package. It checks the wind direction and wind level
 * labels, and the humidity labels, at the inputs where one label gives way to the next. It then
 * parses a small forecast JSON with Gson and converts it into hourly and daily lists. Those lists
 * are checked where the hours cross midnight and the days cross into a new year.
 */
package zendano.tqqk.circle.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.entity.JwtModel;
import zendano.tqqk.circle.entity.JwxsModel;
import zendano.tqqk.circle.entity.XmWeatherModel;

public class CityNamesTest {

    @Test
    public void directionNamesAndWindLevelsAtTheirEdges() {
        // The label changes between 22.4 and 22.5, so north's sector ends at 22.5 degrees. An
        // input of 350 comes back to north and -45 gives northwest, so angles wrap in both
        // directions.
        WindDirection direction = new WindDirection();
        assertEquals("北风", direction.getDirectionName(22.4));
        assertEquals("东北风", direction.getDirectionName(22.5));
        assertEquals("东风", direction.getDirectionName(90));
        assertEquals("北风", direction.getDirectionName(350));
        assertEquals("西北风", direction.getDirectionName(-45));

        // 1.0 gives level 0 but 1.1 gives level 1, so a level's upper edge still belongs to that
        // level. Likewise 117.0 is still level 11 and only 117.5 reaches level 12.
        assertEquals("0级", CityNames.getWindLevel(1.0));
        assertEquals("1级", CityNames.getWindLevel(1.1));
        assertEquals("3级", CityNames.getWindLevel(19.0));
        assertEquals("11级", CityNames.getWindLevel(117.0));
        assertEquals("12级", CityNames.getWindLevel(117.5));
    }

    @Test
    public void humidityLevelsAtTheirEdges() {
        // 40 and 70 both give the middle label, so that band includes both ends; 39 falls below it
        // and 71 above it.
        assertEquals("干燥", CityNames.getHumidityLevel(39));
        assertEquals("舒适", CityNames.getHumidityLevel(40));
        assertEquals("舒适", CityNames.getHumidityLevel(70));
        assertEquals("潮湿", CityNames.getHumidityLevel(71));
    }

    @Test
    public void forecastListsRunFromTheirPubTime() {
        XmWeatherModel model = new Gson().fromJson("{"
                + "'forecastHourly': {'temperature': {'pubTime': '2026-12-31T23:00:00+08:00', 'value': [5, 4]},"
                + " 'weather': {'value': [0, 14]}},"
                + "'forecastDaily': {'pubTime': '2026-12-31T08:00:00+08:00',"
                + " 'temperature': {'value': [{'from': '9', 'to': '1'}, {'from': '7', 'to': '-2'}]},"
                + " 'weather': {'value': [{'from': '7', 'to': '0'}, {'from': '53', 'to': '53'}]}}}", XmWeatherModel.class);

        // The hourly pubTime is 23:00, so the second entry has to roll over midnight to 00:00.
        // That entry takes the second temperature value, 4. Weather codes 0 and 14 give the sunny
        // and snow icons.
        List<JwxsModel> hours = CityNames.toHourlyList(model.getForecastHourly().getTemperature(),
                model.getForecastHourly().getWeather());
        assertEquals(2, hours.size());
        assertEquals("23:00", hours.get(0).getTime());
        assertEquals("00:00", hours.get(1).getTime());
        assertEquals("4", hours.get(1).getWd());
        assertEquals(R.drawable.weather_sunny, hours.get(0).getIcnum());
        assertEquals(R.drawable.weather_snow, hours.get(1).getIcnum());

        // The daily pubTime falls on a Thursday at the end of a year, so the second day must roll
        // over to 01/01 and a Friday. Each day's 'from' becomes its high and 'to' its low, here 7
        // and -2. The first day gets the rain icon even though its 'to' code is 0, which the
        // hourly list maps to sunny.
        List<JwtModel> days = CityNames.toDailyList(model.getForecastDaily());
        assertEquals("周四", days.get(0).getTimeweek());
        assertEquals("12/31", days.get(0).getTimedate());
        assertEquals("周五", days.get(1).getTimeweek());
        assertEquals("01/01", days.get(1).getTimedate());
        assertEquals("7", days.get(1).getZgwd());
        assertEquals("-2", days.get(1).getZdwd());
        assertEquals(R.drawable.weather_rain, days.get(0).getIcnum());
        assertEquals(R.drawable.weather_fog, days.get(1).getIcnum());
    }
}

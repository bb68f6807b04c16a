/*
 * Turns raw weather values into display text and icons. Wind speed becomes a force level and
 * humidity one of three words. The service's hourly and daily series become JwxsModel and JwtModel
 * rows, each carrying an icon resource, a formatted time or date, and temperatures. The city
 * lookup reads the same rows as CityCodes.
 */
package zendano.tqqk.circle.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.entity.JwtModel;
import zendano.tqqk.circle.entity.JwxsModel;
import zendano.tqqk.circle.entity.XmWeatherModel;

/**
 * Names and levels shown for the weather values, and the forecast lists built from the service's
 * answer.
 */
public class CityNames {

    /** Upper bounds in km/h of the wind force levels 0 to 11; faster winds are level 12. */
    private static final double[] WIND_LEVEL_BOUNDS = {1, 5, 11, 19, 28, 38, 49, 61, 74, 88, 102, 117};
    /**
     * Sunday comes first because Calendar.DAY_OF_WEEK counts Sunday as 1, and toDailyList indexes
     * with that value minus 1.
     */
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * The province's first city in res/values/cities.xml, its capital; null for an unknown
     * province.
     */
    public static String getDefaultCity(String province) {
        // Rows are scanned in resource order, so the first row of the province wins, and each row
        // must have at least two fields.
        for (String[] row : CityCodes.rows()) {
            if (row[0].equals(province)) {
                return row[1];
            }
        }
        return null;
    }

    /**
     * Counts the bounds the speed is strictly above. For example, 10 passes 1 and 5 but not 11,
     * giving 2级; exactly 1 stays at level 0; anything above 117 reaches level 12.
     */
    public static String getWindLevel(double speed) {
        int level = 0;
        while (level < WIND_LEVEL_BOUNDS.length && speed > WIND_LEVEL_BOUNDS[level]) {
            level++;
        }
        return level + "级";
    }

    /**
     * Below 40 is dry, 40 to 70 inclusive is comfortable and above 70 is humid, so 70 gives 舒适 and
     * 71 gives 潮湿.
     */
    public static String getHumidityLevel(int humidity) {
        if (humidity < 40) {
            return "干燥";
        }
        return humidity <= 70 ? "舒适" : "潮湿";
    }

    public static List<JwxsModel> toHourlyList(XmWeatherModel.HourlyValues temperature,
                                               XmWeatherModel.HourlyValues weather) {
        // pubTime reads like 2026-12-12T08:00:00+08:00; the first entry is for its hour.
        int hour = Integer.parseInt(temperature.getPubTime().substring(11, 13));
        // Times wrap past midnight, so a pubTime hour of 22 labels entry 3 as 01:00. The weather
        // list must be at least as long as the temperature list.
        List<JwxsModel> list = new ArrayList<>();
        for (int i = 0; i < temperature.getValue().size(); i++) {
            list.add(new JwxsModel(getWeatherIcon(weather.getValue().get(i)),
                    String.format(Locale.ROOT, "%02d:00", (hour + i) % 24),
                    String.valueOf(temperature.getValue().get(i))));
        }
        return list;
    }

    public static List<JwtModel> toDailyList(XmWeatherModel.ForecastDailyModel daily) {
        String date = daily.getPubTime();
        // Subtracts one from the month because Calendar months count from 0, so 03 becomes index
        // 2.
        Calendar day = new GregorianCalendar(Integer.parseInt(date.substring(0, 4)),
                Integer.parseInt(date.substring(5, 7)) - 1, Integer.parseInt(date.substring(8, 10)));
        List<XmWeatherModel.FromTo> temperatures = daily.getTemperature().getValue();
        List<JwtModel> list = new ArrayList<>();
        for (int i = 0; i < temperatures.size(); i++) {
            // Only the day's code (from) picks the icon, and the night's code is not used.
            int weather = Integer.parseInt(daily.getWeather().getValue().get(i).getFrom());
            list.add(new JwtModel(getWeatherIcon(weather), WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1],
                    String.format(Locale.ROOT, "%02d/%02d", day.get(Calendar.MONTH) + 1,
                            day.get(Calendar.DAY_OF_MONTH)),
                    temperatures.get(i).getFrom(), temperatures.get(i).getTo()));
            // Adding a day rolls over months and years, so the last day of a month is followed by
            // 01 of the next.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * One icon for each kind of weather among the service's weather codes.
     */
    private static int getWeatherIcon(int code) {
        // The checks run in this order, so an overlap goes to the earlier branch: code 6 lies in
        // the rain range 3 to 12 but returns snow. Any code that matches no branch, negative or
        // unknown, gets the cloudy icon.
        if (code == 0) {
            return R.drawable.weather_sunny;
        } else if (code == 18 || code == 53) {
            return R.drawable.weather_fog;
        } else if (code == 20 || (code >= 29 && code <= 31)) {
            return R.drawable.weather_dust;
        } else if (code == 6 || (code >= 13 && code <= 17) || (code >= 26 && code <= 28)) {
            return R.drawable.weather_snow;
        } else if ((code >= 3 && code <= 12) || code == 19 || (code >= 21 && code <= 25)) {
            return R.drawable.weather_rain;
        }
        return R.drawable.weather_cloudy;
    }
}

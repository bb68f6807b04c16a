package zendano.tqqk.circle.util;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.entity.WeatherinfoBean;

/**
 * Sets up the app's modules: the addresses of the weather service and of the ad-config server,
 * and the table of weather names.
 */
public class ModuleInitializer {

    /** Base URL of the weather service; the system property weather.url points it elsewhere. */
    public static String weatherUrl;

    public static void init(Application app) {
        // Read on each init, so a property set before init changes the base URL; without it the
        // public service is used.
        weatherUrl = System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com");
        // The ad-config server's address comes from the system property config.url.
        RxHttp.setDomain(System.getProperty("config.url", ""));

        // Filled only while the table is empty, so repeated init adds no duplicates. Later edits
        // to weather_codes do not reach a filled table.
        if (LitePal.count(WeatherinfoBean.class) == 0) {
            List<WeatherinfoBean> beans = new ArrayList<>();
            for (String item : app.getResources().getStringArray(R.array.weather_codes)) {
                // Each item is "code,name", and the name ends at the next comma.
                String[] pair = item.split(",");
                beans.add(new WeatherinfoBean(pair[0], pair[1]));
            }
            LitePal.saveAll(beans);
        }
    }
}

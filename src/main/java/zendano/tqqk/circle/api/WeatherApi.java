/*
 * Declares the single Retrofit call to the weather service: a GET whose answer is parsed into
 * XmWeatherModel, and the caller runs or enqueues the returned Call.
 */
package zendano.tqqk.circle.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import zendano.tqqk.circle.entity.XmWeatherModel;

/**
 * The weather service: current conditions, air quality and forecasts for one location.
 */
public interface WeatherApi {

    /**
     * Every argument is sent as a string query parameter of the same name, and Retrofit leaves out
     * any parameter that is null.
     */
    @GET("wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(@Query("latitude") String latitude,
                                    @Query("longitude") String longitude,
                                    @Query("locationKey") String locationKey,
                                    @Query("days") String days,
                                    @Query("appKey") String appKey,
                                    @Query("sign") String sign,
                                    @Query("isGlobal") String isGlobal,
                                    @Query("locale") String locale);
}

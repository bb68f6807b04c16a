/*
 * Holds one immutable row of the daily forecast list; CityNames.toDailyList builds it, and after
 * that it is only read.
 */
package zendano.tqqk.circle.entity;

/**
 * One day of the forecast: weather icon, weekday, date, high and low temperature.
 */
public class JwtModel {

    /**
     * Holds a drawable resource id from CityNames.getWeatherIcon, not the service's raw weather
     * code.
     */
    private final int icnum;
    private final String timeweek;
    private final String timedate;
    /**
     * zgwd takes the day's high and zdwd its low, since toDailyList passes the from and to
     * temperatures in that order.
     */
    private final String zgwd;
    private final String zdwd;

    public JwtModel(int icnum, String timeweek, String timedate, String zgwd, String zdwd) {
        this.icnum = icnum;
        this.timeweek = timeweek;
        this.timedate = timedate;
        this.zgwd = zgwd;
        this.zdwd = zdwd;
    }

    public int getIcnum() {
        return icnum;
    }

    public String getTimeweek() {
        return timeweek;
    }

    public String getTimedate() {
        return timedate;
    }

    public String getZgwd() {
        return zgwd;
    }

    public String getZdwd() {
        return zdwd;
    }
}

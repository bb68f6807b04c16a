/*
 * Holds the parsed weather answer as nested read-only objects. None of them has setters or
 * constructors, so deserialization fills the fields and callers read them through getters.
 * CityNames turns the hourly and daily parts into display lists, pairing the temperature and
 * weather entries by index.
 */
package zendano.tqqk.circle.entity;

import java.util.List;

/**
 * The weather service's answer: current conditions, air quality and the hourly and daily
 * forecasts.
 */
public class XmWeatherModel {

    /**
     * Any of the four parts stays null if the answer lacks it, because nothing here sets a
     * default.
     */
    private CurrentModel current;
    private AqiModel aqi;
    private ForecastHourlyModel forecastHourly;
    private ForecastDailyModel forecastDaily;

    public CurrentModel getCurrent() {
        return current;
    }

    public AqiModel getAqi() {
        return aqi;
    }

    public ForecastHourlyModel getForecastHourly() {
        return forecastHourly;
    }

    public ForecastDailyModel getForecastDaily() {
        return forecastDaily;
    }

    /**
     * A value with its unit, such as {"unit": "℃", "value": "18"}.
     */
    public static class FeelsLikeModel {
        /**
         * Both unit and value stay strings, so a caller that needs a number must parse value
         * itself.
         */
        private String unit;
        private String value;

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private FeelsLikeModel feelsLike;
        /**
         * Humidity and pressure reuse the unit-and-value shape of feelsLike.
         */
        private FeelsLikeModel humidity;
        private FeelsLikeModel pressure;
        private Wind wind;
        /** Weather code, see WeatherinfoBean. */
        private String weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public FeelsLikeModel getHumidity() {
            return humidity;
        }

        public FeelsLikeModel getPressure() {
            return pressure;
        }

        public Wind getWind() {
            return wind;
        }

        public String getWeather() {
            return weather;
        }

        /**
         * Adds no members of its own, because temperature has the same unit-and-value shape.
         */
        public static class TemperatureModel extends FeelsLikeModel {
        }
    }

    /**
     * Direction in degrees and speed in km/h.
     */
    public static class Wind {
        /**
         * Direction is in degrees, as WindDirection.getDirectionName expects, and speed is in
         * km/h, the unit of the bounds in CityNames.getWindLevel.
         */
        private FeelsLikeModel direction;
        private FeelsLikeModel speed;

        public FeelsLikeModel getDirection() {
            return direction;
        }

        public FeelsLikeModel getSpeed() {
            return speed;
        }
    }

    public static class AqiModel {
        /**
         * Keeps every reading as a string as received, with no unit attached.
         */
        private String aqi;
        private String suggest;
        private String pm25;
        private String pm10;
        private String so2;
        private String no2;
        private String co;
        private String o3;

        public String getAqi() {
            return aqi;
        }

        public String getSuggest() {
            return suggest;
        }

        public String getPm25() {
            return pm25;
        }

        public String getPm10() {
            return pm10;
        }

        public String getSo2() {
            return so2;
        }

        public String getNo2() {
            return no2;
        }

        public String getCo() {
            return co;
        }

        public String getO3() {
            return o3;
        }
    }

    public static class ForecastHourlyModel {
        /**
         * The two lists run in step, so index i of temperature and index i of weather are the same
         * hour. toHourlyList reads pubTime only from temperature.
         */
        private HourlyValues temperature;
        private HourlyValues weather;

        public HourlyValues getTemperature() {
            return temperature;
        }

        public HourlyValues getWeather() {
            return weather;
        }
    }

    /**
     * One value an hour, the first for the hour of pubTime.
     */
    public static class HourlyValues {
        private String pubTime;
        /**
         * Holds temperatures in one series and service weather codes in the other, and
         * getWeatherIcon maps those codes to icons.
         */
        private List<Integer> value;

        public String getPubTime() {
            return pubTime;
        }

        public List<Integer> getValue() {
            return value;
        }
    }

    /**
     * One entry a day, the first for the day of pubTime.
     */
    public static class ForecastDailyModel {
        /**
         * toDailyList uses only the yyyy-MM-dd start of pubTime, to date the first entry.
         */
        private String pubTime;
        private DailyValues temperature;
        private DailyValues weather;

        public String getPubTime() {
            return pubTime;
        }

        public DailyValues getTemperature() {
            return temperature;
        }

        public DailyValues getWeather() {
            return weather;
        }
    }

    public static class DailyValues {
        /**
         * toDailyList walks the temperature list and reads the weather list at the same index, so
         * the weather list needs at least as many entries.
         */
        private List<FromTo> value;

        public List<FromTo> getValue() {
            return value;
        }
    }

    /**
     * A day's pair: for temperature the high (from) and the low (to), for weather the day's and the
     * night's code.
     */
    public static class FromTo {
        /**
         * Kept as strings. For weather, toDailyList parses from with Integer.parseInt, so it must
         * hold digits only.
         */
        private String from;
        private String to;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }
}

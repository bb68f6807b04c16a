package zendano.tqqk.circle.entity;

/**
 * Posted when a new city is chosen, with its weather code and name.
 */
public class CityEvent {

    /**
     * Both fields are set once in the constructor, so one event can go to several subscribers.
     */
    private final String cityNum;
    private final String city;

    public CityEvent(String cityNum, String city) {
        this.cityNum = cityNum;
        this.city = city;
    }

    public String getCityNum() {
        return cityNum;
    }

    public String getCity() {
        return city;
    }
}

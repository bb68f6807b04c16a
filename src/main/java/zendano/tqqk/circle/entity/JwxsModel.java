package zendano.tqqk.circle.entity;

/**
 * One hour of the forecast: weather icon, time and temperature.
 */
public class JwxsModel {

    /**
     * icnum is a drawable id, time reads like "08:00", and wd is the temperature as text.
     */
    private final int icnum;
    private final String time;
    private final String wd;

    public JwxsModel(int icnum, String time, String wd) {
        this.icnum = icnum;
        this.time = time;
        this.wd = wd;
    }

    public int getIcnum() {
        return icnum;
    }

    public String getTime() {
        return time;
    }

    public String getWd() {
        return wd;
    }
}

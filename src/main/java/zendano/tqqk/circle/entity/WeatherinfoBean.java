package zendano.tqqk.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A weather code of the service and its name, in the local table that ModuleInitializer fills.
 */
public class WeatherinfoBean extends LitePalSupport {

    private String code;
    private String wea;

    /**
     * The no-argument constructor lets LitePal build the rows it reads back.
     */
    public WeatherinfoBean() {
    }

    public WeatherinfoBean(String code, String wea) {
        this.code = code;
        this.wea = wea;
    }

    public String getWea() {
        return wea;
    }
}

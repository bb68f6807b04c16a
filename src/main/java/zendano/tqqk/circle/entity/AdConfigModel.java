package zendano.tqqk.circle.entity;

import java.util.Map;

/**
 * The ad-config server's answer to api/queryConfigByKey.
 */
public class AdConfigModel {

    private int code;
    /**
     * Keys to string values, as the server returns them.
     */
    private Map<String, String> obj;
    /** 1 closes the ads, -1 when the server does not set it. */
    private int closeAd = -1;
    /** The ad mode, see AdConfig.adMode. */
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}

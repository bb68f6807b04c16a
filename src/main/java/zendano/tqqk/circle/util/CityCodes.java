package zendano.tqqk.circle.util;

import zendano.tqqk.circle.App;
import zendano.tqqk.circle.R;

/**
 * Weather codes of the cities listed in res/values/cities.xml, one "province,city,code" row each.
 */
public class CityCodes {

    /**
     * The whole array is parsed again on each call. In each row, [0] is the province, [1] the city
     * and [2] the code.
     */
    static String[][] rows() {
        String[] items = App.getContext().getResources().getStringArray(R.array.cities);
        String[][] rows = new String[items.length][];
        for (int i = 0; i < items.length; i++) {
            rows[i] = items[i].split(",");
        }
        return rows;
    }

    /**
     * Returns the city's weather code, or null for a city that is not listed.
     */
    public static String getCityCode(String city) {
        for (String[] row : rows()) {
            // Exact match, and the first row wins: a city listed twice gives the first row's code.
            if (row[1].equals(city)) {
                return row[2];
            }
        }
        return null;
    }
}

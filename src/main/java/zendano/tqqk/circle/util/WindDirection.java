package zendano.tqqk.circle.util;

/**
 * Names the wind direction given in degrees (0 north, 90 east) by its nearest compass point.
 */
public class WindDirection {

    private static final String[] NAMES = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    public String getDirectionName(double degrees) {
        // Maps any angle into 0–360: -45 gives 315, which is 西北风.
        double normalized = (degrees % 360 + 360) % 360;
        // Rounds to the nearest point: 22.5 goes to 东北风, and 350 rounds to 8, which wraps to 北风.
        return NAMES[(int) Math.round(normalized / 45) % NAMES.length];
    }
}

/*
 * Static ad settings shared across the whole process and read by the ad classes. adBlocked turns
 * off every ad path in AdFragment and BaseAdActivity, and adMode chooses between reward ads and
 * full-screen or interstitial ads.
 */
package zendano.tqqk.circle.ad;

public class AdConfig {

    public static String appKey = "APP_KEY_PLACEHOLDER";
    private static String splashId = "SPLASH_ID_PLACEHOLDER";
    private static String bannerId = "BANNER_ID_PLACEHOLDER";
    private static String interstitialId = "INTERSTITIAL_ID_PLACEHOLDER";
    private static String rewardId = "REWARD_ID_PLACEHOLDER";
    private static String nativeId = "NATIVE_ID_PLACEHOLDER";
    private static String threeId = "THREE_ID_PLACEHOLDER";

    public static boolean adEnabled = true;
    public static boolean adBlocked = false;
    public static int adInterval = 8;
    public static int adCounter = 0;
    public static int adRetryCount = 6;
    public static int adLoadCount = 0;

    /**
     * A value of 0 makes AdFragment show a reward ad and BaseAdActivity skip its interstitial. Any
     * other value gives a full-screen ad and an interstitial.
     */
    public static int adMode = 0;
    public static int rewardType;
    public static int interstitialType;
    public static int bannerType;
    public static int nativeType;

    /**
     * Plain static getters and setters with no synchronization. A value that is set is seen by
     * every later caller in the process until it is set again.
     */
    public static String getSplashId() { return splashId; }
    public static String getNativeId() { return nativeId; }
    public static void setRewardId(String rewardId) { AdConfig.rewardId = rewardId; }
    public static String getRewardId() { return rewardId; }
    public static String getBannerId() { return bannerId; }
    public static String getInterstitialId() { return interstitialId; }
    public static void setAppKey(String key) { }
    public static void setSplashId(String id) { AdConfig.splashId = id; }
    public static void setNativeId(String id) { AdConfig.nativeId = id; }
    public static void setBannerId(String id) { AdConfig.bannerId = id; }
    public static void setInterstitialId(String id) { AdConfig.interstitialId = id; }
    public static String getThreeId() { return threeId; }
    public static void setThreeId(String id) { AdConfig.threeId = id; }
}

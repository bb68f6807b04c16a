// Stand-in for RxHttp, which is not served here (its RxHttp class is generated at build time):
// a real form POST with OkHttp to the configured domain, the JSON answer parsed with Gson.
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public final class RxHttp {

    static final OkHttpClient CLIENT = new OkHttpClient();
    private static String domain = "";

    /**
     * Sets the address, ending in "/", that request paths are relative to.
     */
    public static void setDomain(String url) {
        domain = url;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(domain + path);
    }
}

// Stand-in for the Pangle ad SDK, which is not served here: it "loads" blank ads and calls the
// listeners as the SDK would, so the app's ad code runs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}

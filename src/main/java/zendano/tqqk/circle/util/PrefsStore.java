/*
 * Wraps a private SharedPreferences file chosen by name, and reads fall back to the given default.
 */
package zendano.tqqk.circle.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store kept in one SharedPreferences file.
 */
public class PrefsStore {

    private final SharedPreferences prefs;

    public PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes the file in the background, so a read right
        // after this sees the new value.
        prefs.edit().putString(key, value).apply();
    }
}

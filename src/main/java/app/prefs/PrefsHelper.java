/*
 * Reads and writes single strings in the app's private SharedPreferences file, which is named
 * after the package.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public String getStoredString(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        // A missing key yields an empty string rather than null.
        return settings.getString(key, "");
    }

    public void putStoredString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its result is ignored.
        editor.commit();
    }
}

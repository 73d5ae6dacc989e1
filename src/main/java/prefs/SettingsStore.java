package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The meter's settings: range and unit, and the music switch, in the "EMFDetector" preferences.
 */
public class SettingsStore {

    public final SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public SettingsStore(Context context) {
        prefs = context.getSharedPreferences("EMFDetector", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public SharedPreferences.Editor edit() {
        editor = prefs.edit();
        return editor;
    }

    public int getRange() {
        return prefs.getInt("range", 150);
    }

    public String getUnit() {
        return prefs.getString("unit", "tesla");
    }
}

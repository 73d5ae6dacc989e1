package logging;

import android.util.Log;

/** The ads code's log. */
public final class AdLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}

// Stand-in for the Google Mobile Ads SDK's internal logger (internal.ads).
package app.ads;

import android.util.Log;

public final class u20 {
    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}

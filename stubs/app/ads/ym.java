// Stand-in for the Google Mobile Ads SDK's internal flag list (internal.ads).
package app.ads;

import android.content.Context;

public final class ym {
    /** Load on the background executor: off. */
    public static final um E7 = new um(Boolean.FALSE);

    /** Reads the flags for the context; these are plain values, so there is nothing to read. */
    public static void c(Context context) {
    }
}

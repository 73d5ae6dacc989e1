// Stand-in for the Google Mobile Ads SDK's MobileAds (com.google.android.gms.ads.MobileAds).
package n;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class b_2 {
    /** Initialises the SDK; there is nothing to set up, so it reports done at once. */
    public static void c(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}

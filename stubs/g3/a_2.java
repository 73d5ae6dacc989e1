// Stand-in for the Google Mobile Ads SDK's InterstitialAd
// (com.google.android.gms.ads.interstitial.InterstitialAd): every load answers no fill.
package g3;

import android.app.Activity;
import android.content.Context;

import w2.e_2;
import w2.j_2;
import w2.k_2;

public abstract class a_2 {
    /** Loads an interstitial; this stand-in has none, so the callback hears "no fill". */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        callback.a(new k_2(3, "No fill.", "com.google.android.gms.ads"));
    }

    /** Sets the callback for the shown ad. */
    public abstract void b(j_2 callback);

    /** Shows the ad over the activity. */
    public abstract void d(Activity activity);
}

// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback
// (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback).
package g3;

import w2.k_2;

public abstract class b_2 {
    /** The load failed. */
    public void a(k_2 error) {
    }

    /** The load gave an ad (a g3.a_2). */
    public void b(Object ad) {
    }
}

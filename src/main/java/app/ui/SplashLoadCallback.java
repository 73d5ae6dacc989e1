/*
 * Receives the splash screen's interstitial load result. On success it stores the ad on the splash
 * activity and attaches a SplashCallback; on failure it clears the stored ad.
 */
package app.ui;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.Splash;

public class SplashLoadCallback extends g3.b_2 {

    public final Splash splash;

    public SplashLoadCallback(Splash splash) {
        this.splash = splash;
    }

    @Override // g3.b_2
    public void a(w2.k_2 error) {
        this.splash.interstitialAd = null;
        String.format("domain: %s, code: %d, message: %s", error.q, Integer.valueOf(error.o), error.p);
    }

    @Override // g3.b_2
    public void b(Object obj) {
        g3.a_2 ad = (g3.a_2) obj;
        this.splash.interstitialAd = ad;
        // The new callback keeps this object and reaches the splash activity through its splash
        // field.
        ad.b(new SplashCallback(this));
    }
}

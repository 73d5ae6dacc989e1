/*
 * Callback tied to a SplashLoadCallback that clears the splash activity's stored interstitial in
 * its a() and b() overrides and does nothing in c().
 */
package app.ui;

import java.util.Objects;

public class SplashCallback extends w2.j_2 {

    public final SplashLoadCallback parent;

    public SplashCallback(SplashLoadCallback splashLoadCallback) {
        this.parent = splashLoadCallback;
    }

    @Override // w2.j_2
    public void c() {
    }

    @Override // w2.j_2
    public void b(w2.a_2 error) {
        // The error argument is not read; the reference is cleared whatever it holds.
        this.parent.splash.interstitialAd = null;
    }

    @Override // w2.j_2
    public void a() {
        this.parent.splash.interstitialAd = null;
        Objects.requireNonNull(this.parent.splash);
        Objects.requireNonNull(this.parent.splash);
        Objects.requireNonNull(this.parent.splash);
        Objects.requireNonNull(this.parent.splash);
        Objects.requireNonNull(this.parent.splash);
    }
}

// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback
// (com.google.android.gms.ads.FullScreenContentCallback).
package w2;

public abstract class j_2 {
    /** The full-screen ad was dismissed. */
    public void a() {
    }

    /** The full-screen ad failed to show. */
    public void b(a_2 error) {
    }

    /** The full-screen ad was shown. */
    public void c() {
    }
}

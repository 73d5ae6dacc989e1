// Stand-in for the Google Mobile Ads SDK's VideoOptions (com.google.android.gms.ads.VideoOptions)
// and its Builder; no ad is ever filled, so the options are not kept.
package w2;

public final class p_2 {
    public p_2(a_2 builder) {
    }

    public static final class a_2 {
        /** Start muted. */
        public boolean a;
    }
}

// Stand-in for the Google Mobile Ads SDK's AdError (com.google.android.gms.ads.AdError).
package w2;

public class a_2 {
    /** The error code. */
    public final int o;
    /** The message. */
    public final String p;
    /** The domain. */
    public final String q;

    public a_2(int code, String message, String domain) {
        this.o = code;
        this.p = message;
        this.q = domain;
    }
}

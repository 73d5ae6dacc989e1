// Stand-in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms.ads.LoadAdError).
package w2;

public class k_2 extends a_2 {
    public k_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}

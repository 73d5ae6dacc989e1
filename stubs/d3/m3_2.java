// Stand-in for the Google Mobile Ads SDK's internal request mapper (ads.internal.client), which
// turns an ad request into the form the loader takes; here that is the request itself.
package d3;

import android.content.Context;

public final class m3_2 {
    public static final m3_2 a = new m3_2();

    public c2_2 a(Context context, c2_2 request) {
        return request;
    }
}

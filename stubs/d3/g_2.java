// Stand-in for the Google Mobile Ads SDK's internal ad-loader-builder creator
// (ads.internal.client): makes the builder an AdLoader.Builder would wrap.
package d3;

import android.content.Context;

import app.ads.kv;

public final class g_2 {
    public g_2(j_2 clientApi, Context context, String adUnitId, kv adapterCreator) {
    }

    /** The ad-loader builder (a d3.c0_2). */
    public Object d(Context context, boolean useRemote) {
        return new c0_2();
    }
}

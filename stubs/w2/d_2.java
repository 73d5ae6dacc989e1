// Stand-in for the Google Mobile Ads SDK's AdLoader (com.google.android.gms.ads.AdLoader).
package w2;

import android.content.Context;

import d3.m3_2;
import d3.q2_2;

public class d_2 {
    public final m3_2 a;
    public final Context b;
    public final q2_2 c;

    public d_2(Context context, q2_2 loader, m3_2 requestMapper) {
        this.b = context;
        this.c = loader;
        this.a = requestMapper;
    }
}

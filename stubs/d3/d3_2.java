// Stand-in for the Google Mobile Ads SDK's internal video-options parcel (ads.internal.client).
package d3;

import w2.p_2;

public final class d3_2 {
    public d3_2(p_2 options) {
    }
}

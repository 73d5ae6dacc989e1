// Stand-in for the Google Mobile Ads SDK's internal ad-request builder (ads.internal.client).
package d3;

import java.util.HashSet;

public final class b2_2 {
    /** Test device ids. */
    public final HashSet<String> d = new HashSet<>();
}

// Stand-in for the Google Mobile Ads SDK's internal ad request (ads.internal.client); no ad is
// ever filled, so nothing of the builder is kept.
package d3;

public final class c2_2 {
    public c2_2(b2_2 builder) {
    }
}

// Stand-in for the Google Mobile Ads SDK's internal client singletons (ads.internal.client),
// holding the client API factory.
package d3;

public final class l_2 {
    public static final l_2 f = new l_2();

    public final j_2 b = new j_2();
}

// Stand-in for the Google Mobile Ads SDK's internal client singletons (ads.internal.client),
// holding the flag reader.
package d3;

public final class m_2 {
    public static final m_2 d = new m_2();

    public final FlagReader c = new FlagReader();
}

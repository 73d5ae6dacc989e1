// Stand-in for the Google Mobile Ads SDK's internal client API (ads.internal.client): the
// factory handed to d3.g_2. The builder this stand-in makes needs nothing from it.
package d3;

public final class j_2 {
}

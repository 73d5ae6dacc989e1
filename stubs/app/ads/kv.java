// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator (internal.ads);
// this stand-in mediates nothing.
package app.ads;

public final class kv {
}

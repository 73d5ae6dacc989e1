// Stand-in for a Google Mobile Ads SDK internal flag group (internal.ads): background loading off.
package app.ads;

public final class bo {
    public static final um c = new um(Boolean.FALSE);
}

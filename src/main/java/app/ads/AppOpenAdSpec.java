/*
 * Supplies the constant string "app_open_ad" on every get.
 */
package app.ads;

public final class AppOpenAdSpec implements Supplier {
    @Override // app.ads.Supplier
    public final Object get() {
        return "app_open_ad";
    }
}

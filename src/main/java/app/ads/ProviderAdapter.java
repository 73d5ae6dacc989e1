/*
 * Adapts a Provider to Supplier. Each get casts the stored provider to ProviderSource and returns
 * its value, so a provider of any other type fails at get time.
 */
package app.ads;

public final class ProviderAdapter implements Supplier {
    public final Provider provider;

    public ProviderAdapter(ProviderModule module, Provider provider) {
        this.provider = provider;
    }

    @Override // app.ads.Supplier
    public final Object get() {
        return ((ProviderSource) this.provider).get();
    }
}

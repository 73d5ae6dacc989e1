package app.ads;

/** The module a ProviderAdapter was declared in; it holds no state. */
public final class ProviderModule {
}

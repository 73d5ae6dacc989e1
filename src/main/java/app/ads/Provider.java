package app.ads;

/** A source of values, held by a ProviderAdapter. */
public interface Provider {
}

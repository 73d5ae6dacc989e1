package app.ads;

/** A Provider that hands out the value it was made with. */
public final class ProviderSource implements Provider {
    private final Object value;

    public ProviderSource(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}

// Stand-in for a Google Mobile Ads SDK internal flag (internal.ads): a plain value.
package app.ads;

public final class um {
    private final Object value;

    public um(Object value) {
        this.value = value;
    }

    public Object i() {
        return value;
    }
}

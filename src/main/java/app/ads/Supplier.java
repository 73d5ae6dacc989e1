package app.ads;

/** Gives a value on demand. */
public interface Supplier {
    Object get();
}

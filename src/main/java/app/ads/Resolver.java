package app.ads;

/** Finds the Resolved value for a name. */
public interface Resolver {
    Resolved lookup(int i, String str);
}

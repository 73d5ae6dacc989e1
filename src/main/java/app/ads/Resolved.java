package app.ads;

/** A value a Resolver finds by name. */
public interface Resolved {
}

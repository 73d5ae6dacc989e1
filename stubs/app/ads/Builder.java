// Stands in for the ad SDK's shaded Guava ImmutableCollection.Builder (adds an element, returns itself).
package app.ads;

public abstract class Builder {
    public abstract Builder a(Object element);
}

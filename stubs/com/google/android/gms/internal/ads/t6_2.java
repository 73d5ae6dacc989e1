// Stands in for the ad SDK's shaded Guava ImmutableList: p(elements, n) is asImmutableList,
// the first n elements as an unmodifiable list.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Arrays;

public final class t6_2 extends AbstractList<Object> {
    private final Object[] elements;

    private t6_2(Object[] elements) {
        this.elements = elements;
    }

    public static t6_2 p(Object[] elements, int n) {
        return new t6_2(n < elements.length ? Arrays.copyOf(elements, n) : elements);
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}

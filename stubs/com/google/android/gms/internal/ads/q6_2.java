// Stands in for the ad SDK's shaded Guava ImmutableCollection.ArrayBasedBuilder:
// a = contents, b = size, c = forceCopy (set by build(), so the next add copies the shared array).
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public abstract class q6_2 extends app.ads.Builder {
    public Object[] a;
    public int b;
    public boolean c;

    public q6_2(int initialCapacity) {
        this.a = new Object[initialCapacity];
    }

    public final void c(Object element) {
        if (a.length == b) {
            a = Arrays.copyOf(a, Math.max(b * 2, 1));
        } else if (c) {
            a = a.clone();
        }
        c = false;
        a[b++] = element;
    }
}

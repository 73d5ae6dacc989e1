// Stand-in for Google Play services' Preconditions (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

public final class d_2 {
    /** checkNotNull: the reference, or a NullPointerException with the message. */
    public static <T> T i(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}

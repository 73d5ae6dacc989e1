/*
 * Chainable builder on q6_2. a passes its argument to c and returns this. build sets field c to
 * true and returns t6_2.p applied to fields a and b. Both constructors pass 4 to the superclass.
 */
package app.ads;

public final class BufferBuilder extends com.google.android.gms.internal.ads.q6_2 {
    @Override
    public final Builder a(Object obj) {
        c(obj);
        return this;
    }

    public final com.google.android.gms.internal.ads.t6_2 build() {
        this.c = true;
        return com.google.android.gms.internal.ads.t6_2.p(this.a, this.b);
    }

    public BufferBuilder() {
        super(4);
    }

    public BufferBuilder(int i) {
        super(4);
    }
}

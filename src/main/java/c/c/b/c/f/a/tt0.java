/*
 * Each get() call pulls one value from each of the three providers, in the order a, b, c, and
 * passes them to a new qt0.
 */
package c.c.b.c.f.a;

public final class tt0 implements zw1 {
    
    public final kx1<x91> a;
    public final kx1<bj0> b;
    public final kx1<fl0> c;
    
    @Override
    public final Object get() {
        return new qt0(this.a.get(), this.b.get(), this.c.get());
    }
    
    public tt0(final kx1<x91> xProvider, final kx1<bj0> bjProvider, final kx1<fl0> flProvider) {
        this.a = xProvider;
        this.b = bjProvider;
        this.c = flProvider;
    }
}

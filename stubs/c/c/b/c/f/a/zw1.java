// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt0, tu and tv0 compiles against.
package c.c.b.c.f.a;

public interface zw1 {
    Object get();
}

// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt0 compiles against.
package c.c.b.c.f.a;

public class qt0 {
    public final x91 a;
    public final bj0 b;
    public final fl0 c;

    public qt0(x91 a, bj0 b, fl0 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tu0 compiles against.
package c.c.b.c.f.a;

public class p90 implements ListenerCall<z30> {
    public final ah payload;

    public p90(ah payload) {
        this.payload = payload;
    }

    /** No listener of this stand-in takes the payload. */
    @Override
    public void apply(z30 listener) {
    }
}

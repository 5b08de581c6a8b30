// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt compiles against.
package c.c.b.c.f.a;

public class ot {
    public js d;
    public boolean n;
    public zc r;
    public Object t;
    public final Holder e = new Holder();

    public static class Holder {
        public js c_4;
    }
}

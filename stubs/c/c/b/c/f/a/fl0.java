// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt0 compiles against.
package c.c.b.c.f.a;

public class fl0 {
}

// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt compiles against.
package c.c.b.c.f.a;

public class k {
}

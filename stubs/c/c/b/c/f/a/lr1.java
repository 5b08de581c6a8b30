// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tu1 compiles against.
package c.c.b.c.f.a;

public abstract class lr1 implements pr1 {
}

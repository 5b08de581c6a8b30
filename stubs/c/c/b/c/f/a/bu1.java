// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt1 compiles against.
package c.c.b.c.f.a;

public interface bu1 {
    cu1 a(Class<?> clazz);

    boolean b(Class<?> clazz);
}

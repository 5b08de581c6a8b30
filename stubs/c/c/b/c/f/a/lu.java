// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tu compiles against.
package c.c.b.c.f.a;

public class lu {
    public String b;
    public Version a;

    public static class Version {
        public String b_4;
    }
}

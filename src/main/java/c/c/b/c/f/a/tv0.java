/*
 * Returns the rv0 passed to the constructor on every get(), throwing NullPointerException first
 * when that value is null.
 */
package c.c.b.c.f.a;

public final class tv0 implements zw1 {
    
    public final rv0 a;
    
    @Override
    public final Object get() {
        final rv0 value = this.a;
        if (value == null) {
            throw new NullPointerException();
        }
        zf.t1(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
    
    public tv0(final rv0 value) {
        this.a = value;
    }
}

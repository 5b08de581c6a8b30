package c.c.b.c.f.a;

import com.google.android.gms.ads.internal.zzq;

public final class tu implements zw1 {
    
    public final lu a;
    
    @Override
    public final Object get() {
        final lu module = this.a;
        if (module == null) {
            throw new NullPointerException();
        }
        // Computed again on every get() from module.b and module.a.b_4; nothing is cached.
        final String value = zzq.zzkw().I(module.b, module.a.b_4);
        // A null result fails here instead of reaching consumers.
        zf.t1(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
    
    public tu(final lu module) {
        this.a = module;
    }
}

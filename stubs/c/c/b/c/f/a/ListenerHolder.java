// Stand-in (name chosen here) for the listener holders y30, a50 and n90 that c.c.b.c.f.a.tu0 compiles against.
package c.c.b.c.f.a;

import java.util.ArrayList;
import java.util.List;

public class ListenerHolder<T> {
    public final List<T> listeners = new ArrayList<>();

    public void q0(ListenerCall<? super T> call) {
        for (T listener : listeners) {
            call.apply(listener);
        }
    }
}

// Stand-in (name chosen here, the SDK original is unknown) for the listener-call parameter type of q0(...) that c.c.b.c.f.a.tu0 compiles against.
package c.c.b.c.f.a;

/** Something to do with one listener; the listener holders apply it to each listener they hold. */
public interface ListenerCall<T> {
    void apply(T listener);
}

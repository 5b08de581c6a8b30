// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tu0 compiles against.
package c.c.b.c.f.a;

public class n90 extends ListenerHolder<z30> {

    /** The ad's app-event notice; this stand-in has no app events to send. */
    public void s() {
    }
}

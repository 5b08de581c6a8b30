// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tu1 compiles against.
package c.c.b.c.f.a;

import java.util.Iterator;

public class vu1 implements Iterator<sr1> {
    private final Iterator<sr1> pieces;

    /** The second parameter is unused; tu1 passes null for it. */
    public vu1(ru1 source, Object unused) {
        this.pieces = source.pieces.iterator();
    }

    @Override
    public boolean hasNext() {
        return pieces.hasNext();
    }

    @Override
    public sr1 next() {
        return pieces.next();
    }
}

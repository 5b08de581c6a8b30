/*
 * Reads bytes across a series of sr1 pieces taken from a vu1 over the ru1, presenting them as one
 * continuous byte stream.
 */
package c.c.b.c.f.a;

import java.util.NoSuchElementException;

public final class tu1 extends lr1 {
    
    public final ru1 d;
    public final vu1 b;
    public pr1 c;

    public tu1(final ru1 source) {
        this.d = source;
        this.b = new vu1(this.d, null);
        // Primes c with the first piece's iterator, or null if there are no pieces; hasNext only
        // checks c for null.
        this.c = this.a();
    }

    public final pr1 a() {
        pr1 iterator;
        if (this.b.hasNext()) {
            iterator = (pr1) ((sr1) this.b.next()).iterator();
        }
        else {
            iterator = null;
        }
        return iterator;
    }
    
    @Override
    public final boolean hasNext() {
        return this.c != null;
    }

    @Override
    public final byte nextByte() {
        final pr1 currentIterator = this.c;
        if (currentIterator == null) {
            throw new NoSuchElementException();
        }
        final byte nextByte = currentIterator.nextByte();
        // Moving to the next piece as soon as the current one runs out lets c become null after
        // the last piece's final byte.
        if (!this.c.hasNext()) {
            this.c = this.a();
        }
        return nextByte;
    }
}

// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tu1 compiles against.
package c.c.b.c.f.a;

import java.util.NoSuchElementException;

public class sr1 {
    private final byte[] bytes;

    public sr1(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public pr1 iterator() {
        return new lr1() {
            private int position;

            @Override
            public boolean hasNext() {
                return position < bytes.length;
            }

            @Override
            public byte nextByte() {
                if (position >= bytes.length) {
                    throw new NoSuchElementException();
                }
                return bytes[position++];
            }
        };
    }
}

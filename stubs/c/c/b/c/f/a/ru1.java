// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tu1 compiles against.
package c.c.b.c.f.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ru1 {
    public final List<sr1> pieces;

    public ru1(Collection<sr1> pieces) {
        this.pieces = new ArrayList<>(pieces);
    }
}

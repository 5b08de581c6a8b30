// Stand-in for the zoomable image view library behind this obfuscated name: a plain ImageView.
package c.d.a;

import android.content.Context;
import android.widget.ImageView;

public class b_2 extends ImageView {

    public b_2(Context context) {
        super(context);
    }
}

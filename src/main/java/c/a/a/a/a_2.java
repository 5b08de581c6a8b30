package c.a.a.a;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers shared by the adapters and players: inflating a row and building strings.
 */
public final class a_2 {

    public static View q(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static StringBuilder n(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    /**
     * Appends the external storage root, then s.
     */
    public static StringBuilder p(StringBuilder sb, String s) {
        sb.append(Environment.getExternalStorageDirectory());
        sb.append(s);
        return sb;
    }
}

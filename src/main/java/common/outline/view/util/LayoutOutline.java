package common.outline.view.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list row, as the adapters and players share it.
 */
public final class LayoutOutline {

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The inflater comes from parent's context; root and attach go straight to inflate.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}

/*
 * Opens the per-row popup menu for a saved-file tile and hands the chosen item to
 * CreationMenuItemListener, along with the same adapter and position.
 */
package app.gallery;

import android.view.View;
import android.widget.PopupMenu;

import com.pelvavex.fullscreen.snackvideostatus.R;
import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;

public class CreationMenuClickListener implements View.OnClickListener {
    public final CreationAdapter owner;
    public final int position;

    public CreationMenuClickListener(CreationAdapter creationAdapter, int i) {
        this.owner = creationAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Records this row in the shared static selectedPosition before the menu appears, so later
        // steps that read that value see this row.
        SplashActivity.selectedPosition = this.position;
        CreationAdapter creationAdapter = this.owner;
        if (creationAdapter != null) {
            PopupMenu popupMenu = new PopupMenu(creationAdapter.context, view);
            popupMenu.setOnMenuItemClickListener(new CreationMenuItemListener(creationAdapter, this.position));
            popupMenu.getMenuInflater().inflate(R.menu.creation_menu, popupMenu.getMenu());
            popupMenu.show();
            return;
        }
        throw null;
    }
}

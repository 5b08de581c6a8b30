/*
 * Opens the per-row popup menu for a tile of WhatsappAdapter and passes the chosen item to
 * WhatsappMenuItemListener, along with the same adapter and position.
 */
package app.gallery;

import android.view.View;
import android.widget.PopupMenu;

import com.pelvavex.fullscreen.snackvideostatus.R;
import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;

public class WhatsappMenuClickListener implements View.OnClickListener {
    public final WhatsappAdapter owner;
    public final int position;


    public WhatsappMenuClickListener(WhatsappAdapter whatsappAdapter, int i) {
        this.owner = whatsappAdapter;
        this.position = i;
    }


    @Override
    public void onClick(View view) {

        // Records this row in the shared static selectedPosition before the menu appears, so code
        // that reads that value sees this row.
        SplashActivity.selectedPosition = this.position;
        WhatsappAdapter whatsappAdapter = this.owner;
        if (whatsappAdapter != null) {
            PopupMenu popupMenu = new PopupMenu(whatsappAdapter.context, view);
            popupMenu.setOnMenuItemClickListener(new WhatsappMenuItemListener(whatsappAdapter, this.position));
            popupMenu.getMenuInflater().inflate(R.menu.recycle_menu, popupMenu.getMenu());
            popupMenu.show();
            return;
        }
        throw null;
    }
}

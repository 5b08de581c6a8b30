/*
 * Opens Whatsapp_Photo_View for a tapped image tile of WhatsappAdapter, passing the row position
 * as "pos" and the file path as "img".
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.pelvavex.fullscreen.snackvideostatus.Whatsapp_Photo_View;

public class PhotoOpenClickListener implements View.OnClickListener {
    public final WhatsappAdapter owner;
    public final int position;


    public PhotoOpenClickListener(WhatsappAdapter whatsappAdapter, int i) {
        this.owner = whatsappAdapter;
        this.position = i;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.owner.context, Whatsapp_Photo_View.class);
        intent.putExtra("pos", this.position);
        // The file is read from the adapter's files list at tap time, so it reflects any list
        // assigned since the row was bound.
        intent.putExtra("img", this.owner.files.get(this.position).toString());
        this.owner.context.startActivity(intent);
    }
}

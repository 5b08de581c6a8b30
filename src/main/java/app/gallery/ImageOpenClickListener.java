/*
 * Opens DownloadPhotoView for a tapped image tile, passing the row position as "pos" and the
 * file's path as "img".
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.pelvavex.fullscreen.snackvideostatus.DownloadPhotoView;

public class ImageOpenClickListener implements View.OnClickListener {
    public final CreationAdapter owner;
    public final int position;

    public ImageOpenClickListener(CreationAdapter owner, int i) {
        this.owner = owner;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.owner.context, DownloadPhotoView.class);
        intent.putExtra("pos", this.position);
        // File.toString returns the path the File was built from, so the viewer receives a plain
        // path rather than a URI.
        intent.putExtra("img", this.owner.files.get(this.position).toString());
        this.owner.context.startActivity(intent);
    }
}

/*
 * Handles the popup menu for a saved-file tile. Share sends the file through a chooser using a
 * FileProvider URI. Open starts DownloadPhotoView or the adapter's video player, depending on
 * mode. Delete asks for confirmation, removes the file through StatusFileCache rather than the
 * adapter's own list, and then points the adapter at the cache's list. Each handled item returns
 * true.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.media.StatusFileCache;

import c.c.b.c.f.a.zf;

import com.pelvavex.fullscreen.snackvideostatus.DownloadPhotoView;
import com.pelvavex.fullscreen.snackvideostatus.R;
import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;

public class CreationMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final CreationAdapter owner;
    public final int position;

    public CreationMenuItemListener(CreationAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Nested checks dispatch on the item id in the order delete, open, share; any other id
        // returns false, so the menu treats the click as unhandled.
        if (itemId != R.id.delete) {
            if (itemId != R.id.open) {
                if (itemId != R.id.share) {
                    return false;
                }
                CreationAdapter creationAdapter = this.owner;
                // getUriForFile needs a FileProvider declared with the authority built here, the
                // package name plus ".provider".
                Uri uri = FileProvider.getUriForFile(creationAdapter.context, creationAdapter.context.getApplicationContext().getPackageName() + ".provider", this.owner.files.get(this.position));
                Intent intent = new Intent("android.intent.action.SEND");
                // The MIME type follows the adapter mode, so receiving apps see an image share or
                // a video share.
                intent.setType(this.owner.mode == 'i' ? "image/*" : "video/*");
                intent.putExtra("android.intent.extra.SUBJECT", this.owner.context.getString(com.karumi.dexter.R.string.app_name));
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append("\nTry this awesome application for Video Status Download Click the link to Download now :-\n\n\"");
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(this.owner.context.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                intent.putExtra("android.intent.extra.STREAM", uri);
                this.owner.context.startActivity(Intent.createChooser(intent, "Share using"));
                return true;
            } else if (this.owner.mode == 'i') {
                Intent intent2 = new Intent(this.owner.context, DownloadPhotoView.class);
                intent2.putExtra("pos", this.position);
                intent2.putExtra("img", this.owner.files.get(this.position).toString());
                this.owner.context.startActivity(intent2);
            } else {
                // openVideoPlayer takes no position and reads this static value instead, so it is
                // set first.
                SplashActivity.selectedPosition = this.position;
                this.owner.openVideoPlayer();
            }
            return true;
        } else {
            // Nothing is removed until the user confirms with Yes.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.context);
            builder.setMessage("Do you want to delete this file??");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (CreationMenuItemListener.this.owner.mode == 'i') {
                        // The file is taken from StatusFileCache.photos by the row position, not
                        // from the adapter's list, so both lists must be in the same order for the
                        // intended file to be removed.
                        StatusFileCache.photos.get(CreationMenuItemListener.this.position).delete();
                        StatusFileCache.loadSavedMedia();
                        CreationMenuItemListener creationMenuItemListener = CreationMenuItemListener.this;
                        // After loadSavedMedia runs, the adapter is pointed at the cache's list
                        // itself, so later positions index that list.
                        creationMenuItemListener.owner.files = StatusFileCache.photos;
                        zf.savedPhotoAdapter.notifyDataSetChanged();
                        zf.savedPhotoRecyclerView.setAdapter(zf.savedPhotoAdapter);
                        Toast.makeText(CreationMenuItemListener.this.owner.context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        // The video branch does the same as the photo branch, using
                        // StatusFileCache.videos.
                        StatusFileCache.videos.get(CreationMenuItemListener.this.position).delete();
                        StatusFileCache.loadSavedMedia();
                        CreationMenuItemListener creationMenuItemListener2 = CreationMenuItemListener.this;
                        creationMenuItemListener2.owner.files = StatusFileCache.videos;
                        zf.savedVideoAdapter.notifyDataSetChanged();
                        zf.savedVideoRecyclerView.setAdapter(zf.savedVideoAdapter);
                        Toast.makeText(CreationMenuItemListener.this.owner.context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                    }
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
            return true;
        }
    }
}

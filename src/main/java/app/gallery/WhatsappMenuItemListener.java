/*
 * Handles the popup menu for a tile of WhatsappAdapter. Share sends the file through a chooser.
 * Open shows an image in Whatsapp_Photo_View, or starts WhatsappVideoPlayer after saving the list
 * as JSON. Download copies the file into the folder named by SplashActivity.downloadPath, and
 * skips the copy when a file with the same name is already there. After a successful copy, the
 * source path is scanned, and the source file is deleted once that scan completes.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import c.c.b.c.f.a.zf;

import com.pelvavex.fullscreen.snackvideostatus.R;
import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;
import com.pelvavex.fullscreen.snackvideostatus.WhatsappVideoPlayer;
import com.pelvavex.fullscreen.snackvideostatus.Whatsapp_Photo_View;

import java.io.File;
import java.io.IOException;

public class WhatsappMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final WhatsappAdapter owner;
    public final int position;

    public WhatsappMenuItemListener(WhatsappAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Dispatch runs in the order download, open, share; an unknown id returns false, so the
        // menu treats the click as unhandled.
        if (itemId != R.id.download) {
            if (itemId != R.id.open) {
                if (itemId != R.id.share) {
                    return false;
                }
                // The URI needs a FileProvider declared with the authority built here, the package
                // name plus ".provider".
                Uri uri = FileProvider.getUriForFile(this.owner.context, this.owner.context.getApplicationContext().getPackageName() + ".provider", this.owner.files.get(this.position));
                Intent intent = new Intent("android.intent.action.SEND");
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
                // Images open with the same pos and img extras that a thumbnail tap sends.
                Intent intent2 = new Intent(this.owner.context, Whatsapp_Photo_View.class);
                intent2.putExtra("pos", this.position);
                intent2.putExtra("img", this.owner.files.get(this.position).toString());
                this.owner.context.startActivity(intent2);
            } else {
                // This branch does the same as WhatsappVideoClickListener: the whole list goes to
                // "video_array" as JSON, and the player gets the row position and the file name.
                SplashActivity.selectedPosition = this.position;
                int selectedPosition = this.position;
                this.owner.files.get(selectedPosition).getPath();
                String name = this.owner.files.get(this.position).getName();
                String json = new com.google.gson.Gson().toJson(this.owner.files);
                SharedPreferences.Editor edit = this.owner.context.getSharedPreferences("video_array", Context.MODE_PRIVATE).edit();
                edit.putString("video_array", json);
                edit.apply();
                Intent intent3 = new Intent(this.owner.context, WhatsappVideoPlayer.class);
                intent3.putExtra("pos", this.position);
                intent3.putExtra("down", 1);
                intent3.putExtra("NAME", name);
                this.owner.context.startActivity(intent3);
            }
            return true;
        } else {
            // The target path is external storage, then SplashActivity.downloadPath, then the
            // source file's name; for example, a source named a.mp4 lands in that folder as a.mp4.
            File file = this.owner.files.get(this.position);
            String name2 = this.owner.files.get(this.position).getName();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Environment.getExternalStorageDirectory());
            sb2.append("/");
            sb2.append(SplashActivity.downloadPath);
            sb2.append("/");
            sb2.append(name2);
            File file2 = new File(sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append("SaveFile:::");
            sb3.append(file2);
            String sb4 = sb3.toString();
            // Only the name is compared, so any file with the same name in that folder counts as
            // already downloaded, and nothing is copied.
            if (file2.exists()) {
                Toast.makeText(this.owner.context, "This File is Already Downloaded!!", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // If the copy throws IOException, a failure toast is shown and the method
                    // returns before any scan or delete.
                    zf.copyToDownloads(file);
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("Location:");
                    sb5.append(file);
                    sb5.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this.owner.context, "Download Failed!!", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // The legacy broadcast requests a scan of the new copy, and MediaScannerConnection
                // one of the source path.
                this.owner.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
                final File file3 = file;
                // The source path is scanned first. Only when that scan completes is the source
                // file deleted and its path scanned again, so the media store can see that it is
                // gone.
                MediaScannerConnection.scanFile(this.owner.context, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String str, Uri uri) {
                        file3.delete();
                        MediaScannerConnection.scanFile(WhatsappMenuItemListener.this.owner.context, new String[]{file3.toString()}, null, null);
                    }
                });
                // Shown right away, before the asynchronous scan finishes, once the copy is made.
                Toast.makeText(this.owner.context, "Download Successfully!!", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
    }
}

/*
 * Download button of a WhatsApp status page. A click copies the page's video into the download
 * folder through zf.copyToDownloads, asks the media scanner to index the copy, and hides the
 * button. target is the path the copy is expected to land at.
 */
package app.status.saver.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import c.c.b.c.f.a.zf;

import com.pelvavex.fullscreen.snackvideostatus.WhatsappVideoPlayer;

import java.io.File;
import java.io.IOException;

/**
 * Copies the status video of the holder's page into the download folder (target), then hides the
 * page's download button.
 */
public class DownloadListener implements View.OnClickListener {
    public final WhatsappVideoPlayer.VideoAdapter owner;
    public final File target;
    public final WhatsappVideoPlayer.VideoAdapter.VideoViewHolder holder;

    public DownloadListener(WhatsappVideoPlayer.VideoAdapter owner, File target, WhatsappVideoPlayer.VideoAdapter.VideoViewHolder holder) {
        this.owner = owner;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // An existing target stops the click before any copy, so a second tap only shows the
        // toast.
        if (target.exists()) {
            Toast.makeText(view.getContext(), "This Video is Already Downloaded", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The position is read from the holder at click time, so it follows the page even
            // after the list has shifted.
            zf.copyToDownloads(owner.videoFiles.get(holder.getAdapterPosition()));
            view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            Toast.makeText(view.getContext(), "Download Successfully", Toast.LENGTH_SHORT).show();
            holder.downloadButton.setVisibility(View.GONE);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(view.getContext(), "Download Failed", Toast.LENGTH_SHORT).show();
        }
    }
}

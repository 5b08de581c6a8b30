package app.ads;

import android.view.View;
import android.widget.Toast;

import com.pelvavex.fullscreen.snackvideostatus.DownloadVideoPlayer;

/**
 * The saved video player's delete button: deletes the video of the current page and closes the
 * player.
 */
public class VideoDownloadListener implements View.OnClickListener {
    public final DownloadVideoPlayer.VideoAdapter owner;

    public VideoDownloadListener(DownloadVideoPlayer.VideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        DownloadVideoPlayer activity = (DownloadVideoPlayer) view.getContext();
        // The deleted video is the one at the activity's current position, read at click time.
        owner.videos.get(activity.position).delete();
        Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show();
        // Stop playback, when there is a player, before the screen finishes.
        if (activity.player != null) {
            activity.player.stop();
        }
        activity.finish();
    }
}

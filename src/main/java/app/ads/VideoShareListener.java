/*
 * Share button of one saved-video page. The page position is fixed when the listener is built. A
 * click hands that file from the adapter's list to ShareListener.share, which opens the chooser.
 */
package app.ads;

import android.view.View;

import app.status.saver.ads.ShareListener;

import com.pelvavex.fullscreen.snackvideostatus.DownloadVideoPlayer;

/**
 * Shares the saved video of one page.
 */
public class VideoShareListener implements View.OnClickListener {
    public final DownloadVideoPlayer.VideoAdapter owner;
    public final int position;

    public VideoShareListener(DownloadVideoPlayer.VideoAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        ShareListener.share(view.getContext(), owner.videos.get(position));
    }
}

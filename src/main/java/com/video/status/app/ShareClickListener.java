package com.video.status.app;

import com.pelvavex.fullscreen.snackvideostatus.OnlinePlayer_vd;

/**
 * Downloads the online video of one page like DownloadClickListener, then shares it.
 */
public class ShareClickListener extends DownloadClickListener {

    public ShareClickListener(OnlinePlayer_vd.VideoAdapter owner, int pos) {
        super(owner, pos);
    }

    @Override
    public void start(OnlinePlayer_vd activity, String url) {
        // Setup is the same as for a download; only the task differs, and it shares once the file
        // is saved.
        activity.new DownloadAndShareTask().execute(url);
    }
}

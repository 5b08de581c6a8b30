/*
 * Download button of one online video page. The click pauses the player, records the item's title
 * in the activity's videoName, and passes the item's URL to start. ShareClickListener overrides
 * start to run DownloadAndShareTask instead of DownloadVideoTask.
 */
package com.video.status.app;

import android.view.View;

import com.pelvavex.fullscreen.snackvideostatus.OnlinePlayer_vd;

/**
 * Pauses playback and downloads the online video of one page, saved under its title.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final OnlinePlayer_vd.VideoAdapter owner;
    public final int position;

    public DownloadClickListener(OnlinePlayer_vd.VideoAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        OnlinePlayer_vd activity = (OnlinePlayer_vd) view.getContext();
        // A page clicked before the player exists skips the pause and still downloads.
        if (activity.player != null) {
            activity.player.setPlayWhenReady(false);
        }
        activity.videoName = owner.items.get(position).path;
        start(activity, owner.items.get(position).name);
    }

    public void start(OnlinePlayer_vd activity, String url) {
        activity.new DownloadVideoTask().execute(url);
    }
}

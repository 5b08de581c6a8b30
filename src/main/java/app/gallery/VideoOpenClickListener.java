/*
 * Opens the saved video at the tapped row by storing the position in
 * SplashActivity.selectedPosition and then calling openVideoPlayer, which reads that value.
 */
package app.gallery;

import android.view.View;

import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;

public class VideoOpenClickListener implements View.OnClickListener {
    public final CreationAdapter owner;
    public final int position;

    public VideoOpenClickListener(CreationAdapter owner, int i) {
        this.owner = owner;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        SplashActivity.selectedPosition = this.position;
        this.owner.openVideoPlayer();
    }
}

package app.status.saver.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.pelvavex.fullscreen.snackvideostatus.R;
import com.pelvavex.fullscreen.snackvideostatus.WhatsappVideoPlayer;

import java.io.File;

/**
 * Shares the status video of one page through the app's FileProvider.
 */
public class ShareListener implements View.OnClickListener {
    public final WhatsappVideoPlayer.VideoAdapter owner;
    /**
     * The page index is fixed when bound and looked up in videoFiles on each click.
     */
    public final int position;

    public ShareListener(WhatsappVideoPlayer.VideoAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        share(view.getContext(), owner.videoFiles.get(position));
    }

    /**
     * Opens a share chooser with the file and the app's share text.
     */
    public static void share(Context context, File file) {
        // The players' lists come back from Gson, whose File objects don't count as absolute:
        // rebuilt from the path, the file is found under the provider's root.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(file.getPath()));
        // ACTION_SEND carries the video in EXTRA_STREAM, with the subject and text alongside.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "\nTry this awesome application for Video Status Download Click the link to Download now :-\n\n" + "\"https://play.google.com/store/apps/details?id=" + context.getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser asks each time rather than using a default app.
        context.startActivity(Intent.createChooser(intent, "Share using"));
    }
}

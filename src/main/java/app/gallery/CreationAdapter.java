/*
 * Binds saved files to a RecyclerView as image or video tiles: the mode character 'i' chooses
 * images and anything else chooses videos. Each bound row gets listeners that hold this adapter
 * and the row position. Video taps come back through openVideoPlayer, which reads the static
 * SplashActivity.selectedPosition. An empty list renders one warning row, and the public files
 * field is replaced by the delete menu item after a removal.
 */
package app.gallery;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvavex.fullscreen.snackvideostatus.DownloadVideoPlayer;
import com.pelvavex.fullscreen.snackvideostatus.R;
import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;

import common.outline.view.util.LayoutOutline;

import java.io.File;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter {
    public ProgressBar progressBar;
    public Context context;
    /**
     * Rebuilt on every onCreateViewHolder call, so this field and progressBar always refer to the
     * dialog made for the most recently created row.
     */
    public Dialog loadingDialog;
    public ArrayList<File> files = new ArrayList<>();
    public char mode;

    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView moreButton;
        public TextView nameText;
        public RelativeLayout itemLayout;
        public ImageView thumbnail;

        public CreationViewHolder(RelativeLayout relativeLayout) {
            super(relativeLayout);
            this.thumbnail = (ImageView) relativeLayout.findViewById(R.id.vvr);
            this.moreButton = (ImageView) relativeLayout.findViewById(R.id.more);
            this.itemLayout = (RelativeLayout) relativeLayout.findViewById(R.id.item);
            this.nameText = (TextView) relativeLayout.findViewById(R.id.name);
        }
    }

    public CreationAdapter(ArrayList<File> arrayList, Context context, char mode) {
        new Handler();
        this.context = context;
        this.files = arrayList;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        ArrayList<File> arrayList = this.files;
        // A null list yields no rows at all, not even the warning row.
        if (arrayList == null) {
            return 0;
        }
        // An empty list still shows one row: the empty warning.
        return arrayList.isEmpty() ? 1 : this.files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CreationViewHolder creationViewHolder = (CreationViewHolder) holder;
        ArrayList<File> arrayList = this.files;
        // With an empty list the single row is the warning layout, so nothing is bound to it.
        if (arrayList != null && !arrayList.isEmpty()) {
            // Both branches load the thumbnail the same way with Glide; only the click listener
            // differs, an image viewer for 'i' and the shared video player otherwise.
            if (this.mode == 'i') {
                ((RequestBuilder) Glide.with(this.context).load(this.files.get(i).getPath()).centerCrop()).into(creationViewHolder.thumbnail);
                creationViewHolder.itemLayout.setOnClickListener(new ImageOpenClickListener(this, i));
            } else {
                ((RequestBuilder) Glide.with(this.context).load(this.files.get(i).getPath()).centerCrop()).into(creationViewHolder.thumbnail);
                creationViewHolder.itemLayout.setOnClickListener(new VideoOpenClickListener(this, i));
            }
            String name = this.files.get(i).getName();
            // The menu button is hidden, so the CreationMenuClickListener set below only runs if
            // the button is later made visible.
            creationViewHolder.moreButton.setVisibility(View.GONE);
            creationViewHolder.nameText.setText(name);
            creationViewHolder.moreButton.setOnClickListener(new CreationMenuClickListener(this, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RelativeLayout relativeLayout;
        ArrayList<File> arrayList = this.files;
        // The layout is chosen from the list's state and the mode; the view type argument is
        // ignored.
        if (arrayList == null || arrayList.isEmpty()) {
            relativeLayout = (RelativeLayout) LayoutOutline.inflate(viewGroup, R.layout.st_empty_warning, viewGroup, false);
        } else if (this.mode == 'i') {
            relativeLayout = (RelativeLayout) LayoutOutline.inflate(viewGroup, R.layout.creation_image_adapter_a, viewGroup, false);
        } else {
            relativeLayout = (RelativeLayout) LayoutOutline.inflate(viewGroup, R.layout.creation_video_adapter, viewGroup, false);
        }
        this.loadingDialog = new Dialog(this.context);
        this.loadingDialog.setContentView(R.layout.load_ads_dialog);
        this.progressBar = (ProgressBar) this.loadingDialog.findViewById(R.id.donut_progress);
        this.loadingDialog.setCancelable(false);
        return new CreationViewHolder(relativeLayout);
    }

    /**
     * Reads the row from SplashActivity.selectedPosition rather than from a parameter, so callers
     * set it first, as VideoOpenClickListener and the open menu item do. The whole file list is
     * saved as JSON under "video_array" so the player can step through it. For example, with three
     * files and selectedPosition 1, the intent carries pos 1 and the second file's name as NAME.
     */
    public void openVideoPlayer() {
        int i = SplashActivity.selectedPosition;
        this.files.get(i).getPath();
        String name = this.files.get(i).getName();
        String json = new com.google.gson.Gson().toJson(this.files);
        SharedPreferences.Editor edit = this.context.getSharedPreferences("video_array", Context.MODE_PRIVATE).edit();
        edit.putString("video_array", json);
        edit.apply();
        Intent intent = new Intent(this.context, DownloadVideoPlayer.class);
        intent.putExtra("pos", i);
        intent.putExtra("down", 1);
        intent.putExtra("NAME", name);
        this.context.startActivity(intent);
    }
}

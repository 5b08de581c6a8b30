/*
 * Binds a list of files to a RecyclerView as image or video tiles: 'i' as the mode selects images
 * and any other character selects videos. Images open through PhotoOpenClickListener and videos
 * through WhatsappVideoClickListener. Each listener is given this adapter and the row position,
 * and reads the public files and context fields when tapped. An empty list renders one warning
 * row, and a null list renders none.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvavex.fullscreen.snackvideostatus.R;

import common.outline.view.util.LayoutOutline;

import java.io.File;
import java.util.ArrayList;

public class WhatsappAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<File> files = new ArrayList<>();
    /**
     * 'i' selects the image layout, the image viewer and the image share type; any other character
     * means video.
     */
    public char mode;

    public class WhatsappViewHolder extends RecyclerView.ViewHolder {
        public ImageView moreButton;
        public TextView nameText;
        public ImageView thumbnail;

        public WhatsappViewHolder(RelativeLayout relativeLayout) {
            super(relativeLayout);
            this.thumbnail = (ImageView) relativeLayout.findViewById(R.id.vvr);
            this.nameText = (TextView) relativeLayout.findViewById(R.id.name);
            this.moreButton = (ImageView) relativeLayout.findViewById(R.id.more);
        }
    }

    public WhatsappAdapter(ArrayList<File> arrayList, Context context, char mode) {
        this.files = arrayList;
        this.context = context;
        this.mode = mode;
    }


    @Override
    public int getItemCount() {
        ArrayList<File> arrayList = this.files;
        // A null list yields no rows, not even the warning row.
        if (arrayList == null) {
            return 0;
        }
        // An empty list still shows one row: the empty warning.
        return arrayList.isEmpty() ? 1 : this.files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WhatsappViewHolder whatsappViewHolder = (WhatsappViewHolder) holder;
        ArrayList<File> arrayList = this.files;
        // With an empty list the single row is the warning layout, so nothing is bound to it.
        if (arrayList != null && !arrayList.isEmpty()) {
            if (this.mode == 'i') {
                ((RequestBuilder) Glide.with(this.context).load(this.files.get(i).getPath()).centerCrop()).into(whatsappViewHolder.thumbnail);
                // The click listener goes on the thumbnail itself, not on a whole-row layout as in
                // CreationAdapter.
                whatsappViewHolder.thumbnail.setOnClickListener(new PhotoOpenClickListener(this, i));
            } else {
                ((RequestBuilder) Glide.with(this.context).load(this.files.get(i).getPath()).centerCrop()).into(whatsappViewHolder.thumbnail);
                whatsappViewHolder.thumbnail.setOnClickListener(new WhatsappVideoClickListener(this, i));
            }
            String name = this.files.get(i).getName();
            whatsappViewHolder.nameText.setText(name);
            // The menu button is hidden, so the WhatsappMenuClickListener set below only runs if
            // the button is later made visible.
            whatsappViewHolder.moreButton.setVisibility(View.GONE);
            whatsappViewHolder.moreButton.setOnClickListener(new WhatsappMenuClickListener(this, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RelativeLayout relativeLayout;
        ArrayList<File> arrayList = this.files;
        // The layout depends on the list's state and the mode; the view type argument is ignored.
        if (arrayList == null || arrayList.isEmpty()) {
            relativeLayout = (RelativeLayout) LayoutOutline.inflate(viewGroup, R.layout.st_empty_warning, viewGroup, false);
        } else if (this.mode == 'i') {
            relativeLayout = (RelativeLayout) LayoutOutline.inflate(viewGroup, R.layout.creation_image_adapter_a, viewGroup, false);
        } else {
            relativeLayout = (RelativeLayout) LayoutOutline.inflate(viewGroup, R.layout.creation_video_adapter, viewGroup, false);
        }
        return new WhatsappViewHolder(relativeLayout);
    }
}

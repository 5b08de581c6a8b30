/*
 * Binds a list of ShareInfo items to grid rows, each with a Glide thumbnail, a text label and a
 * click listener. The list lives in the static field items, so every instance reads and writes the
 * same list: a constructor call or setItems replaces it for all of them.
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
import com.pelvavex.fullscreen.snackvideostatus.R;

import app.media.ShareInfo;
import common.outline.view.util.LayoutOutline;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter
        extends RecyclerView.Adapter {
    /**
     * Static, so the newest constructor or setItems call decides what every instance shows; a null
     * list passed to the constructor makes getItemCount throw.
     */
    public static List<ShareInfo> items;
    public final Context context;

    public VideoListAdapter(Context context, List<ShareInfo> items1) {
        this.context = context;
        items = items1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        // The item's date field is the source Glide loads into the thumbnail, center-cropped to
        // fill it.
        Glide.with(context).load(items.get(position).date).centerCrop().into(holder.thumbnail);
        String title = items.get(position).name;
        String path =items.get(position).path;
        String url = items.get(position).name;
        // A new listener on each bind captures this adapter and the position as bound now; a
        // recycled row gets a new one on its next bind.
        holder.itemLayout.setOnClickListener(new SavedOnlineVideoClickListener(this, position));

        String string = items.get(position).path;
        // The label shows the item's path field.
        holder.nameView.setText(string);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutOutline.inflate(parent, R.layout.video_list_row, parent,false);

        return new VideoViewHolder(v);
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public ImageView thumbnail;
        public TextView nameView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item);
            thumbnail = itemView.findViewById(R.id.vvr);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    public void setItems(List<ShareInfo> list) {
        // Copies into a new list, so later changes to the caller's list do not reach the rows,
        // then redraws every row.
        items = new ArrayList<>();
        items.addAll(list);


        notifyDataSetChanged();
        String logString = "old ::" + items;
        list.size();
    }


}

/*
 * Shows a list of ShareInfo items as video rows, each with a Glide-loaded thumbnail and a text
 * label. Tapping a row hands the adapter and the position to OnlineVideoClickListener, which reads
 * this adapter's public items and context fields to start the player.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.ShareInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvavex.fullscreen.snackvideostatus.R;

import common.outline.view.util.LayoutOutline;

import java.util.List;

public class OnlineVideoAdapter extends RecyclerView.Adapter {

    public List<ShareInfo> items;
    public final Context context;


    public class OnlineViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public ImageView thumbnail;

        public TextView nameText;

        public OnlineViewHolder(View view) {
            super(view);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.item);
            this.thumbnail = (ImageView) view.findViewById(R.id.vvr);
            this.nameText = (TextView) view.findViewById(R.id.name);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size directly with no warning row, so an empty list shows nothing.
        return this.items.size();
    }

    public OnlineVideoAdapter(Context context, List<ShareInfo> list) {
        this.context = context;
        this.items = list;
        String str = ">>>>>>>>>>>>>" + list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OnlineViewHolder onlineViewHolder = (OnlineViewHolder) holder;
        ((RequestBuilder) Glide.with(this.context).load(this.items.get(i).date).centerCrop()).into(onlineViewHolder.thumbnail);
        String str = this.items.get(i).name;
        String str2 = this.items.get(i).path;
        String str3 = this.items.get(i).name;
        // The listener keeps only the position and reads the item from the items list when the row
        // is tapped.
        onlineViewHolder.itemLayout.setOnClickListener(new OnlineVideoClickListener(this, i));
        onlineViewHolder.nameText.setText(this.items.get(i).path);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses one layout; the view type argument is ignored.
        return new OnlineViewHolder(LayoutOutline.inflate(viewGroup, R.layout.video_list_row, viewGroup, false));
    }
}

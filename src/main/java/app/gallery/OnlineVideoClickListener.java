/*
 * Starts OnlinePlayer_vd for the tapped online row, after saving the adapter's whole item list as
 * JSON in the "video_array" preferences, under a key of the same name.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvavex.fullscreen.snackvideostatus.OnlinePlayer_vd;

public class OnlineVideoClickListener implements View.OnClickListener {
    public final OnlineVideoAdapter owner;
    public final int position;


    public OnlineVideoClickListener(OnlineVideoAdapter onlineVideoAdapter, int i) {
        this.owner = onlineVideoAdapter;
        this.position = i;
    }


    @Override
    public void onClick(View view) {
        String name = this.owner.items.get(this.position).name;
        String path = this.owner.items.get(this.position).path;
        // The whole list is saved, not just this item, so the player can pick entries by the "pos"
        // index. apply updates the in-memory preferences at once, before the activity starts.
        String json = new com.google.gson.Gson().toJson(this.owner.items);
        SharedPreferences.Editor edit = this.owner.context.getSharedPreferences("video_array", Context.MODE_PRIVATE).edit();
        edit.putString("video_array", json);
        edit.apply();
        Intent intent = new Intent(this.owner.context, OnlinePlayer_vd.class);
        intent.putExtra("pos", this.position);
        intent.putExtra("down", 1);
        // NAME carries the item's path field, not its name.
        intent.putExtra("NAME", path);
        this.owner.context.startActivity(intent);
    }
}

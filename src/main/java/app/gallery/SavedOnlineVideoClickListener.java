/*
 * Starts OnlinePlayer_vd for a row of VideoListAdapter. It reads items from that class's static
 * items list and the context from the adapter instance.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvavex.fullscreen.snackvideostatus.OnlinePlayer_vd;

public class SavedOnlineVideoClickListener implements View.OnClickListener {
    public final VideoListAdapter owner;
    public final int position;

    public SavedOnlineVideoClickListener(VideoListAdapter videoListAdapter, int i) {
        this.owner = videoListAdapter;
        this.position = i;
    }


    @Override
    public void onClick(View view) {
        String str = VideoListAdapter.items.get(this.position).name;
        String str2 = VideoListAdapter.items.get(this.position).path;
        // Saves the whole static list as JSON under "video_array" so the player can index into it
        // with pos.
        String json = new com.google.gson.Gson().toJson(VideoListAdapter.items);
        SharedPreferences.Editor edit = this.owner.context.getSharedPreferences("video_array", Context.MODE_PRIVATE).edit();
        edit.putString("video_array", json);
        edit.apply();
        Intent intent = new Intent(this.owner.context, OnlinePlayer_vd.class);
        intent.putExtra("pos", this.position);
        intent.putExtra("down", 1);
        // NAME carries the item's path field.
        intent.putExtra("NAME", str2);
        this.owner.context.startActivity(intent);
    }
}

/*
 * Starts WhatsappVideoPlayer for a tapped video tile, after saving the adapter's whole file list
 * as JSON in the "video_array" preferences, under a key of the same name.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;
import com.pelvavex.fullscreen.snackvideostatus.WhatsappVideoPlayer;

public class WhatsappVideoClickListener implements View.OnClickListener {
    public final WhatsappAdapter owner;
    public final int position;


    public WhatsappVideoClickListener(WhatsappAdapter whatsappAdapter, int i) {
        this.owner = whatsappAdapter;
        this.position = i;
    }


    @Override
    public void onClick(View view) {

        // Sets the shared static position as well, even though the intent also carries the
        // position as "pos".
        SplashActivity.selectedPosition = this.position;
        int selectedPosition = this.position;
        this.owner.files.get(selectedPosition).getPath();
        String name = this.owner.files.get(this.position).getName();
        // Gson serializes the File list so the player can index it with pos; apply updates the
        // in-memory preferences at once, before the activity starts.
        String json = new com.google.gson.Gson().toJson(this.owner.files);
        SharedPreferences.Editor edit = this.owner.context.getSharedPreferences("video_array", Context.MODE_PRIVATE).edit();
        edit.putString("video_array", json);
        edit.apply();
        Intent intent = new Intent(this.owner.context, WhatsappVideoPlayer.class);
        intent.putExtra("pos", this.position);
        intent.putExtra("down", 1);
        intent.putExtra("NAME", name);
        this.owner.context.startActivity(intent);
    }
}

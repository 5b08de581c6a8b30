/*
 * Shows cached status videos from StatusFileCache.whatsAppVideos in a two-column grid through
 * WhatsappAdapter in mode 'v'.
 */
package app.status.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import c.c.b.c.f.a.zf;

import com.pelvavex.fullscreen.snackvideostatus.R;

import app.gallery.WhatsappAdapter;
import app.media.StatusFileCache;

public class StatusVideoFragment extends Fragment {


    public StatusVideoFragment() {
// Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.st_video_image_fragment, container, false);
        // The same zf fields StatusImageFragment writes, so they end up holding whichever of the
        // two pages created its view last.
        zf.statusRecyclerView = v.findViewById(R.id.videoImageRecyclerView);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        zf.statusRecyclerView.setLayoutManager(manager);

        if (StatusFileCache.whatsAppPhotos.isEmpty()) {
            StatusFileCache.loadWhatsAppStatuses();
        }
        // Mode 'v' goes with the video list here, as the image page pairs 'i' with the photo list.
        zf.statusAdapter = new WhatsappAdapter(StatusFileCache.whatsAppVideos, getContext(),'v');
        zf.statusRecyclerView.setAdapter(zf.statusAdapter);
        return v;

    }


}

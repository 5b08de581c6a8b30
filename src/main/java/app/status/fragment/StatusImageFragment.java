/*
 * Shows cached status photos in a two-column grid through WhatsappAdapter in mode 'i', loading
 * statuses only when StatusFileCache.whatsAppPhotos is empty.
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

public class StatusImageFragment extends Fragment {


    public StatusImageFragment() {
// Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.st_video_image_fragment, container, false);
        // zf.statusRecyclerView and zf.statusAdapter are also written by StatusVideoFragment, so
        // they hold whichever of the two pages created its view last.
        zf.statusRecyclerView = v.findViewById(R.id.videoImageRecyclerView);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        zf.statusRecyclerView.setLayoutManager(manager);


        // A non-empty cache is reused, so statuses added later show only after something reloads
        // it.
        if (StatusFileCache.whatsAppPhotos.isEmpty()) {
            StatusFileCache.loadWhatsAppStatuses();
        }
        zf.statusAdapter = new WhatsappAdapter(StatusFileCache.whatsAppPhotos, getContext(), 'i');
        zf.statusRecyclerView.setAdapter(zf.statusAdapter);
        return v;

    }


}

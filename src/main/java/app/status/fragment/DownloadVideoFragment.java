/*
 * Shows saved videos in a two-column grid through CreationAdapter over StatusFileCache.videos in
 * mode 'v', storing the grid and adapter in zf's fields. Unlike the image page it reloads the
 * cache on every resume and sets a new adapter.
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

import app.gallery.CreationAdapter;
import app.media.StatusFileCache;

public class DownloadVideoFragment extends Fragment {


    public DownloadVideoFragment() {
// Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.st_video_image_fragment, container, false);
        zf.savedVideoRecyclerView = v.findViewById(R.id.videoImageRecyclerView);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        zf.savedVideoRecyclerView.setLayoutManager(manager);
        // Loaded here only if the list is empty; onResume runs after view creation and loads again
        // regardless.
        if (StatusFileCache.videos.isEmpty()) {
            StatusFileCache.loadSavedMedia();
        }
        zf.savedVideoAdapter = new CreationAdapter(StatusFileCache.videos, getContext(),'v');
        zf.savedVideoRecyclerView.setAdapter(zf.savedVideoAdapter);
        return v;
        
    }


    /**
     * Reloads saved media when resumed and replaces the adapter so new downloads appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        int oldSize = StatusFileCache.videos.size();

        StatusFileCache.loadSavedMedia();

        int newSize = StatusFileCache.videos.size();
        // Relies on the RecyclerView stored in onCreateView, which runs before onResume in the
        // lifecycle, so the field is set by then.
        zf.savedVideoAdapter = new CreationAdapter(StatusFileCache.videos,getContext(),'v');
        zf.savedVideoRecyclerView.setAdapter(zf.savedVideoAdapter);
    }
}

/*
 * Shows saved images in a two-column grid through CreationAdapter over StatusFileCache.photos in
 * mode 'i'. Saved media is loaded only when that list is empty, and the grid and adapter are
 * written to zf's fields rather than kept on this fragment.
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

public class DownloadImageFragment extends Fragment {


    public DownloadImageFragment() {
// Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.st_video_image_fragment, container, false);
        zf.savedPhotoRecyclerView = v.findViewById(R.id.videoImageRecyclerView);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        zf.savedPhotoRecyclerView.setLayoutManager(manager);

        // A non-empty list is shown as it is, so later view creations reuse the cached photos
        // without reloading them.
        if(StatusFileCache.photos.isEmpty()){
            StatusFileCache.loadSavedMedia();
        }
        zf.savedPhotoAdapter = new CreationAdapter(StatusFileCache.photos, getContext(),'i');
        zf.savedPhotoRecyclerView.setAdapter(zf.savedPhotoAdapter);
        return v;
    }


}

/*
 * Builds one tab's list from the shared OnlineFragment.onlineItems and shows it, shuffled, in a
 * two-column grid through OnlineVideoAdapter. An item belongs to a tab when its image field equals
 * the tab's id, and the id "0" takes every item.
 */
package app.status.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.fullscreen.snackvideostatus.R;

import app.gallery.OnlineVideoAdapter;
import app.media.ShareInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryListFragment extends Fragment {
    public String categoryId;
    public List<ShareInfo> items = new ArrayList<>();
    public OnlineVideoAdapter adapter;
    public RecyclerView recyclerView;

    public CategoryListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fregment_list_online, container, false);
        Bundle bundle = getArguments();
        // The "key" argument must be set, as OnlineTabAdapter.getItem does; with no arguments
        // getArguments returns null and this line throws.
        this.categoryId = bundle.getString("key");
        // The view can be created again for the same fragment, so clearing keeps items from being
        // added twice.
        items.clear();
        for(int i = 0; OnlineFragment.onlineItems.size()>i; i++){
            // Example: id "3" keeps only items whose image is "3"; for id "0" this test fails for
            // every item and the whole list is added below.
            if(!(categoryId).equals("0")&&(categoryId).equals(OnlineFragment.onlineItems.get(i).image)){
                items.add(OnlineFragment.onlineItems.get(i));
            }
        }

        if((categoryId).equals("0")) {
            items.addAll(OnlineFragment.onlineItems);
        }
        ProgressBar progressBar = v.findViewById(R.id.progress);
        // An empty tab keeps its progress bar visible.
        if(items.isEmpty()){
            progressBar.setVisibility(View.VISIBLE);
        }else{
            progressBar.setVisibility(View.GONE);
        }
        // Shuffled each time the view is built, so the order changes between visits.
        Collections.shuffle(items);
        String logString ="................catsongSong :: "+items;
        items.size();
        recyclerView = v.findViewById(R.id.recycle_view1);
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(manager);
        adapter = new OnlineVideoAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        return v;
    }

}

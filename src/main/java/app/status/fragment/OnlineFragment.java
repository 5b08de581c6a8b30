/*
 * Fetches the online video feed with Volley and turns it into category tabs. onCreateView resets
 * the static onlineItems, builds a fresh RequestQueue and queues a GET; OnlineResponseListener
 * later appends the parsed items to videos and onlineItems and calls setupTabs. setupTabs derives
 * one tab per distinct category plus an "ALL" tab with id "0", sorted by numeric id, and each tab
 * is a CategoryListFragment that filters onlineItems by that id.
 */
package app.status.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import app.media.ShareInfo;
import app.media.StringPair;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.fullscreen.snackvideostatus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class OnlineFragment extends Fragment {


    /**
     * Static and read by every CategoryListFragment; it must be non-null when the response
     * arrives, which onCreateView ensures by resetting it before queueing the request.
     */
    public static List<ShareInfo> onlineItems;
    public OnlineTabAdapter tabAdapter;
    public List<StringPair> categories = new ArrayList<>();

    public List<String> categoryIds = new ArrayList<>();

    public TabLayout tabLayout;
    public ViewPager pager;

    public FragmentManager fragmentManager;
    public List<ShareInfo> videos = new ArrayList<>();
    public ProgressBar progressBar;
    public RequestQueue requestQueue;


    public OnlineFragment() {
// Required empty public constructor
    }


    /**
     * Maps each StringPair to a page: first is the id handed to the page, second is the tab title.
     */
    public class OnlineTabAdapter extends FragmentPagerAdapter {
        public List<StringPair> categories;

        public OnlineTabAdapter(FragmentManager fm, int NumOfTabs, List<StringPair> cat) {
            super(fm);
            this.categories = cat;

        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).second;
        }

        @Override
        public Fragment getItem(int position) {
                // Builds a new CategoryListFragment on each call, with the id under "key", the
                // argument that fragment reads in onCreateView.
                String catId =categories.get(position).first;
                Fragment tab = new CategoryListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", catId);
                tab.setArguments(bundle);
                return tab;

        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.online_fragment, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        progressBar = v.findViewById(R.id.progressBar);
        pager = v.findViewById(R.id.frameLayout);
        tabLayout = v.findViewById(R.id.tabs);

        // A new list on every view creation, so items from an earlier fetch are dropped before the
        // response appends to it.
        onlineItems = new ArrayList<>();
        OnlineResponseListener responseListener = new OnlineResponseListener(this);
        OnlineErrorListener errorListener = new OnlineErrorListener(this);
        // The feed address comes from the system property feed.url, with a fixed default when it
        // is unset.
        String url = System.getProperty("feed.url", "http://203.0.113.10:2525/videostatus");
        // Method 0 is GET in Volley's Request.Method; the listeners receive the body as a string,
        // or the error.
        Request request = new StringRequest(0, url, responseListener, errorListener);
        Context context = getContext();

        File cacheDir = new File(context.getCacheDir(), "volley");
        try {
            String packageName = context.getPackageName();
            PackageInfo mPackageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            String str = String.valueOf(packageName);
            int versionCode = mPackageInfo.versionCode;
            str.length();
        } catch (PackageManager.NameNotFoundException e) {
        }
        HurlStack httpStack = new HurlStack();
        DiskBasedCache cache = new DiskBasedCache(cacheDir);

        BasicNetwork network = new BasicNetwork(httpStack);
        // Built as a new queue on each view creation, with its disk cache in the "volley"
        // subfolder of the app cache directory; onDestroyView stops it.
        requestQueue = new RequestQueue(cache, network);
        // stop any running dispatchers, then start a fresh cache dispatcher and network dispatchers
        requestQueue.start();
        // Responses are delivered on the main thread, so the listener can change the progress bar
        // and tabs directly.
        requestQueue.add(request);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Each onCreateView starts a new queue, so stopping here keeps dispatcher threads from
        // piling up across view recreations.
        requestQueue.stop();
        super.onDestroyView();
    }


    public void setupTabs(){
        // With an empty feed nothing is built and the pager stays without an adapter.
        if (videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                // Categories are told apart by the item's url field, which also becomes the tab
                // title, while the image field becomes the tab id. Example: items with url "Love"
                // and image "4" give one tab titled "Love" with id "4".
                if (!categoryIds.contains(videos.get(i).url)) {
                    String catUrl = videos.get(i).image;
                    String catName = videos.get(i).url;
                    categoryIds.add(videos.get(i).url);
                    StringPair pair = new StringPair();
                    pair.first = catUrl;
                    pair.second = catName;
                    categories.add(pair);
                    String logString = "caysb" + categories;
                }
            }
            StringPair allcategory = new StringPair();
            allcategory.first = "0";
            allcategory.second = "ALL";
            // Id "0" is the value CategoryListFragment treats as every item.
            categories.add(allcategory);
            String logString2 = "caysb" + categories;
            categories.size();
            // Every id must parse as an integer or Integer.valueOf throws NumberFormatException.
            // Example: ids "5", "2", "0" sort to "0", "2", "5", which puts ALL first when no id is
            // negative.
            Collections.sort(categories, new Comparator<StringPair>() {

                @Override
                public int compare(StringPair obj_one, StringPair obj_two) {
                    return Integer.valueOf(obj_one.first)
                            - Integer.valueOf(obj_two.first);
                }
            });
            FragmentManager manager = getActivity().getSupportFragmentManager();
            fragmentManager = manager;
            // The adapter keeps the categories list itself, and its pages go through the
            // activity's fragment manager rather than this fragment's child manager.
            tabAdapter = new OnlineTabAdapter(manager, tabLayout.getTabCount(), categories);
            pager.setAdapter(tabAdapter);
            pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.setupWithViewPager(pager);
            tabLayout.setSmoothScrollingEnabled(true);
        }
    }


}

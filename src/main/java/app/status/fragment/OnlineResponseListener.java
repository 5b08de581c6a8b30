package app.status.fragment;

import android.view.View;

import app.media.ShareInfo;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Volley success callback for the online feed: adds its items to the fragment and to the shared
 * list, then builds the tabs.
 */
public class OnlineResponseListener implements Response.Listener<String> {
    public final OnlineFragment fragment;

    public OnlineResponseListener(OnlineFragment onlineFragment) {
        this.fragment = onlineFragment;
    }

    @Override
    public void onResponse(String str) {
        List<ShareInfo> items = new Gson().fromJson(str, new TypeToken<List<ShareInfo>>() {
        }.getType());
        fragment.videos.addAll(items);
        OnlineFragment.onlineItems.addAll(items);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.setupTabs();
    }

}

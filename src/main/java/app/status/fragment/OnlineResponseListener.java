package app.status.fragment;

import com.android.volley.Response;

/**
 * Volley success callback for the online feed; it holds its fragment but leaves the response
 * unused.
 */
public class OnlineResponseListener implements Response.Listener<String> {
    public final OnlineFragment fragment;

    public OnlineResponseListener(OnlineFragment onlineFragment) {
        this.fragment = onlineFragment;
    }

    @Override
    public void onResponse(String str) {
    }

}

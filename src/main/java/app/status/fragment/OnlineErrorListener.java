/*
 * Volley error callback for the online feed; it acts on neither the fragment nor the error, so a
 * failed fetch builds no tabs.
 */
package app.status.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class OnlineErrorListener implements Response.ErrorListener {

    public OnlineErrorListener(OnlineFragment onlineFragment) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}

/*
 * Shows the shared online item list in a two-column grid and filters it live as the user types
 * into a search field that opens with the keyboard already up. onCreate binds a VideoListAdapter
 * to the static OnlineFragment.onlineItems list, sets up the SearchView, and posts a call to
 * showKeyboard so it runs after focus has been requested. Each query change builds a new filtered
 * list from that same static source and passes it to the adapter, leaving the source list itself
 * unchanged.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.VideoListAdapter;
import app.status.fragment.OnlineFragment;
import app.media.ShareInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SearchActivity extends Activity {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            elements[i].toString();
        }
        setContentView( R.layout.activity_search );

        recyclerView = ( RecyclerView )findViewById( R.id.recycle_view );

        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                this, 2 );
        recyclerView.setLayoutManager( gridLayoutManager );

        // The adapter starts with the full static list, so the grid shows every item before
        // anything is typed.
        final VideoListAdapter adapter =
                new VideoListAdapter( this, OnlineFragment.onlineItems );
        recyclerView.setAdapter( adapter );

        String s = "heroList======" + OnlineFragment.onlineItems;

         final SearchView searchView = findViewById( R.id.searchView);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Takes the searchable configuration declared for this activity's component, which the
        // SearchView uses for its hint and submit behaviour.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Keeps the field expanded and focused from the start instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable( true );
        searchView.setIconified( false );
        searchView.requestFocusFromTouch();
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                searchView.onActionViewExpanded();
            }
        });



        searchView.requestFocus();
        // Posting defers the keyboard request until the UI thread has handled the focus request
        // above, so the field can take input when the keyboard opens.
        searchView.post( new Runnable() {
            @Override
            public void run() {
                showKeyboard( SearchActivity.this );
            }
        } );

        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(final String s) {


                        // Returning false leaves submit handling to the SearchView itself.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(final String newText) {
                        try {
                            // Both the query and each path are lowercased, so "Dance" matches a
                            // path ending in "dance_01.mp4"; an empty query matches every item
                            // because contains("") is true, which restores the full list.
                            final String constraint = newText.toLowerCase();
                            final ArrayList<ShareInfo> itemsTemp =
                                    new ArrayList<>();
                            for (final ShareInfo item :
                                    OnlineFragment.onlineItems) {
                                if (item.path.toLowerCase()
                                        .contains(constraint)) {
                                    itemsTemp.add(item);
                                }
                            }
                            adapter.setItems(itemsTemp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Returning false leaves default handling, such as suggestions, to the
                        // SearchView.
                        return false;
                    }
                } );
    }


    // Forces the soft keyboard open through the hidden showSoftInputUnchecked method.
    public static void showKeyboard( SearchActivity context) {
        InputMethodManager imm = ( InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            Method method = null;
            try {
                // getMethod finds only public methods; if the lookup fails, method stays null and
                // no keyboard is shown.
                method = imm.getClass().getMethod("showSoftInputUnchecked", int.class, ResultReceiver.class);
            } catch (final NoSuchMethodException e) {
            }

            if (method != null) {
                try {
                    // Invoked with flags 0 and no ResultReceiver; failures are swallowed, so the
                    // keyboard simply stays hidden.
                    method.invoke(imm, 0, null);
                } catch (final IllegalAccessException ignored) {
                } catch (final InvocationTargetException ignored) {}
            }
        }
    }


}

/*
 * Hosts the saved-videos and saved-images pages in a ViewPager with a TabLayout above it. Two
 * listeners keep them in step: a page swipe moves the tab selection and a tab tap switches the
 * page.
 */
package app.status.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.fullscreen.snackvideostatus.R;

import java.util.ArrayList;
import java.util.List;

public class DownloadFragment extends Fragment {


    /**
     * Static and reassigned on each view creation, so it holds the pager of the most recently
     * built view.
     */
    public static ViewPager pager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.download_fragment_all, container, false);
        pager = v.findViewById(com.karumi.dexter.R.id.container);

        // The child fragment manager ties the pages to this fragment rather than to the activity.
        pager.setAdapter(new DownloadPagerAdapter(getChildFragmentManager()));


        final TabLayout tabLayout = v.findViewById(R.id.tabs);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        final TabLayout.ViewPagerOnTabSelectedListener tabListener = new TabLayout.ViewPagerOnTabSelectedListener(pager);
        tabLayout.addOnTabSelectedListener(tabListener);
        return v;
    }

    /**
     * Keeps titles and fragments as parallel lists, index 0 video and index 1 image; the
     * constructor reads the tab strings from the activity, so the fragment must be attached when
     * it runs.
     */
    public class DownloadPagerAdapter extends FragmentPagerAdapter {
        public final List<String> titles = new ArrayList<>();
        public final List<Fragment> fragments = new ArrayList<>();

        public DownloadPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.clear();

            fragments.add(new DownloadVideoFragment());
            titles.add(DownloadFragment.this.getActivity().getString(R.string.tab_video));
            fragments.add(new DownloadImageFragment());
            titles.add(DownloadFragment.this.getActivity().getString(R.string.tab_image));

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance built in the constructor for each position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match the two entries added in the constructor; adding a page means
            // changing both.
            return 2;
        }
    }


}

/*
 * Hosts the status video and status image pages in a ViewPager with a TabLayout, the video page at
 * index 0 and the image page at index 1. Listeners run both ways, so a swipe moves the tab
 * selection and a tab tap switches the page.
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

public class WhatsAppFragment extends Fragment {

    /**
     * Static and reassigned on every view creation, so it refers to the pager of the most recently
     * built view.
     */
    public static ViewPager pager;

    public WhatsAppFragment() {
// Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.whatsapp_fragment, container, false);
        pager = v.findViewById(com.karumi.dexter.R.id.container);

        // The child fragment manager keeps the pages owned by this fragment.
        pager.setAdapter(new WhatsAppPagerAdapter(getChildFragmentManager()));
        // Opens on the video page.
        pager.setCurrentItem(0);
        final TabLayout tabLayout = v.findViewById(R.id.tabs);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        final TabLayout.ViewPagerOnTabSelectedListener tabListener = new TabLayout.ViewPagerOnTabSelectedListener(pager);
        tabLayout.addOnTabSelectedListener(tabListener);
        return v;
    }

    /**
     * The constructor builds both fragments up front and reads the tab strings from the activity,
     * so the fragment must be attached; getItem then returns those same instances.
     */
    public class WhatsAppPagerAdapter extends FragmentPagerAdapter {
        public final List<String> titles = new ArrayList<>();
        public final List<Fragment> fragments = new ArrayList<>();

        public WhatsAppPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.clear();

            fragments.add(new StatusVideoFragment());
            titles.add(WhatsAppFragment.this.getActivity().getString(R.string.tab_video));

            fragments.add(new StatusImageFragment());
            titles.add(WhatsAppFragment.this.getActivity().getString(R.string.tab_image));

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 2, the number of pages added in the constructor; both must change together.
            return 2;
        }
    }


}

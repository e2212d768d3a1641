/*
 * Fills a tab screen from two parallel arrays: each fragment is added to a pager adapter with its
 * title string, the ViewPager2 shows the adapter, and a TabLayoutMediator labels the tabs from it.
 * The activity's layout must contain the title, viewPager and tabLayout views.
 */
package com.pelnevik.video.downloader;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.menu.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Sets up the title, the tabs and the pager of a tab screen (layouts with title, tabLayout, viewPager). */
public final class TabScreens {
    private TabScreens() {
    }

    public static TabPagerAdapter setUp(FragmentActivity activity, int title, int mode, Fragment[] fragments, int[] titles) {
        ((TextView) activity.findViewById(R.id.title)).setText(title);
        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(), mode);
        // titles must be at least as long as fragments, since fragments[i] is paired with
        // titles[i].
        for (int i = 0; i < fragments.length; i++) {
            adapter.addFragment(fragments[i], activity.getString(titles[i]));
        }
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        pager.setAdapter(adapter);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // attach links tab selection and page swipes both ways, and each tab label comes from the
        // titles added above.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(adapter.getPageTitle(position))).attach();
        return adapter;
    }
}

/*
 * Base for the tabbed sections. A subclass passes an argument key and the tab titles, and supplies
 * newPage. onCreateView builds a pager with one page per title. Each page gets its tab index
 * stored under that key. The tab strip is then bound to the pager.
 */
package com.gardanor.telanganaexams.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardanor.telanganaexams.R;

/**
 * A section of tabs over a pager: the page of tab i is a new page fragment that gets i under the
 * argument key it reads.
 */
public abstract class TabsFragment extends Fragment {
    /**
     * The argument name the page class reads its index from; the subclass chooses it.
     */
    private final String key;
    /**
     * The number of titles is the page count. Example: Education's five titles give pages 0 to 4.
     */
    private final String[] titles;

    protected TabsFragment(String key, String... titles) {
        this.key = key;
        this.titles = titles;
    }

    protected abstract Fragment newPage();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        // Uses the child fragment manager so the pages belong to this fragment and go away with
        // it. The state adapter frees off-screen pages, keeping only their saved state.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Each call must return a new fragment, because the pager takes ownership of
                // whatever this returns.
                Fragment page = newPage();
                Bundle args = new Bundle();
                // Example: for Competitive, tab 2 ("Civil Services") becomes a page with
                // notification_position set to 2.
                args.putInt(key, position);
                page.setArguments(args);
                return page;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
        return view;
    }
}

/*
 * Current affairs section: six tabs. Unlike the other sections, each CurrentAffairsDynamicFragment
 * page gets its index under "position".
 */
package com.gardanor.telanganaexams.fragments;

import android.support.v4.app.Fragment;

public class CurrentAffairsFragment extends TabsFragment {

    public CurrentAffairsFragment() {
        super("position", "Today", "Weekly", "Monthly", "State Issues", "National Issues", "International Issues");
    }

    @Override
    protected Fragment newPage() {
        return new CurrentAffairsDynamicFragment();
    }
}

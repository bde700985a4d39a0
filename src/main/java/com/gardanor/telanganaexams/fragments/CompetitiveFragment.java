/*
 * Competitive exams section: ten tabs whose pages are new CompetitiveDynamicFragment instances,
 * each given its tab index under "notification_position".
 */
package com.gardanor.telanganaexams.fragments;

import android.support.v4.app.Fragment;

public class CompetitiveFragment extends TabsFragment {

    public CompetitiveFragment() {
        super("notification_position", "TSPSC", "APPSC", "Civil Services", "Central Govt", "Railways", "Banks", "Technical", "Army", "Air Force", "Navy");
    }

    @Override
    protected Fragment newPage() {
        return new CompetitiveDynamicFragment();
    }
}

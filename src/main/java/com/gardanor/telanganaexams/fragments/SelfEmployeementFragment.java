/*
 * Self-employment section: five tabs whose pages are new SelfEmployeementDynamicFragment
 * instances, each given its tab index under "notification_position".
 */
package com.gardanor.telanganaexams.fragments;

import android.support.v4.app.Fragment;

public class SelfEmployeementFragment extends TabsFragment {

    public SelfEmployeementFragment() {
        super("notification_position", "Private Jobs", "Job Mela", "State Schemes & Loans", "Central Schemes & Loans", "Start-ups");
    }

    @Override
    protected Fragment newPage() {
        return new SelfEmployeementDynamicFragment();
    }
}

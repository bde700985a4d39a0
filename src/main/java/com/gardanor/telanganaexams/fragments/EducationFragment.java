/*
 * Education section: five tabs whose pages are new EducationDynamicFragment instances, each given
 * its index under "notification_position".
 */
package com.gardanor.telanganaexams.fragments;

import android.support.v4.app.Fragment;

public class EducationFragment extends TabsFragment {

    public EducationFragment() {
        super("notification_position", "Careers", "Abroad Studies", "Spoken English", "Scholarships", "Education Loans");
    }

    @Override
    protected Fragment newPage() {
        return new EducationDynamicFragment();
    }
}

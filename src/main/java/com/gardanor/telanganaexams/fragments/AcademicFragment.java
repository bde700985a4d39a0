/*
 * Academic section: six tabs whose pages are new AcademicDynamicFragment instances, each given its
 * tab index under "notification_position".
 */
package com.gardanor.telanganaexams.fragments;

import android.support.v4.app.Fragment;

public class AcademicFragment extends TabsFragment {

    public AcademicFragment() {
        super("notification_position", "SSC", "Intermediate", "Graduation", "Post Graduation", "B.Tech", "Professional Courses");
    }

    @Override
    protected Fragment newPage() {
        return new AcademicDynamicFragment();
    }
}

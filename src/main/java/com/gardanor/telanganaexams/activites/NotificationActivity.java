package com.gardanor.telanganaexams.activites;

/**
 * The post card screen under the name the TSPSC topic lists start.
 */
public class NotificationActivity extends NewsCardActivity {
}

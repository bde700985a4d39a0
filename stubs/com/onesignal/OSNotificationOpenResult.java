// Stand-in for the OneSignal 3 push SDK: what the push service hands over when a notification is
// opened. The app reads nothing from it.
package com.onesignal;

public class OSNotificationOpenResult {
}

// Stand-in for the Facebook SDK, whose init needs the maker's app id and servers: does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}

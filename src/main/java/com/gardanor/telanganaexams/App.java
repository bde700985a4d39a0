/*
 * Application subclass that installs MultiDex before startup, then in onCreate publishes itself
 * through a static field and initialises the API service, fonts, OneSignal notifications (opened
 * ones go to NotificationHandler), the Facebook SDK and the bookmark singleton. getContext returns
 * null until onCreate has run.
 */
package com.gardanor.telanganaexams;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.onesignal.OneSignal;
import com.gardanor.telanganaexams.activites.NotificationHandler;
import com.gardanor.telanganaexams.data.api.ApiServiceManager;
import com.gardanor.telanganaexams.utils.FontUtils;

public class App extends Application {
    private static App appContext;
    private NotificationManager notificationManager;



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes kept in secondary dex files
        // can load once onCreate begins.
        MultiDex.install(this);

    }

    public static App getContext() {
        return appContext;
    }

    public static NotificationManager getNotificationManager() {
        // Reads the static context, so calling this before onCreate has set it throws a
        // NullPointerException.
        return (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initialisers below, so anything they run can already get the context
        // through getContext.
        App.appContext = this;
        ApiServiceManager.getInstance().init();
        FontUtils.initFonts(this);
        OneSignal.startInit(this).setNotificationOpenedHandler(new NotificationHandler())


                .setAutoPromptLocation(true)
                .init();

        FacebookSdk.sdkInitialize(this);


        BookmarkController.getInstance();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

}

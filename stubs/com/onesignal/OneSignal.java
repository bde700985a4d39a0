// Stand-in for the OneSignal 3 push SDK, which no registry serves: no network, no content. It keeps
// the handler that init() registers, and handleNotificationOpened plays the push service's part.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static NotificationOpenedHandler openedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * Hands a notification the user opened to the handler that init() registered.
     */
    public static void handleNotificationOpened(OSNotificationOpenResult result) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(result);
        }
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder setAutoPromptLocation(boolean enable) {
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }
}

// Stand-in for the push service, which can't be had here: it keeps the handler the app registers
// and calls it when a notification is opened.
package com.onesignal;

import org.json.JSONObject;

public final class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(String notificationId, JSONObject additionalData, boolean isActive);
    }

    private static NotificationOpenedHandler handler;

    public static void register(NotificationOpenedHandler openHandler) {
        handler = openHandler;
    }

    /** Delivers an opened notification to the registered handler. */
    public static void open(String notificationId, JSONObject additionalData, boolean isActive) {
        if (handler != null) {
            handler.notificationOpened(notificationId, additionalData, isActive);
        }
    }
}

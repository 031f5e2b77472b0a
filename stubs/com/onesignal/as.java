// Stand-in for the push service's notification-opened handler type.
package com.onesignal;

import org.json.JSONObject;

public interface as {
    void a(String notificationId, JSONObject additionalData, boolean isActive);
}

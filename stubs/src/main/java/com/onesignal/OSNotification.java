// Stand-in for the OneSignal push SDK: a received notification; getAdditionalData() is its
// additional data.
package com.onesignal;

import org.json.JSONObject;

/**
 * The SDK's class also has getters such as getTitle, getBody and getNotificationId.
 */
public class OSNotification {
    private final JSONObject additionalData;

    OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}

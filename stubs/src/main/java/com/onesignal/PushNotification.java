// Stand-in for the OneSignal push SDK: a received notification; ս() is its additional data.
package com.onesignal;

import org.json.JSONObject;

public class PushNotification {
    private final JSONObject additionalData;

    PushNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject ս() {
        return additionalData;
    }
}

// Stand-in for the OneSignal push SDK: the result handed to the notification-opened handler
// (OneSignal.uc90); ࡃ() is the notification that was opened.
package com.onesignal;

public class u7cb {
    private final PushNotification notification;

    u7cb(PushNotification notification) {
        this.notification = notification;
    }

    public PushNotification ࡃ() {
        return notification;
    }
}

// Stand-in for the OneSignal push SDK: the result handed to the notification-opened handler
// (OneSignal.OSNotificationOpenedHandler); getNotification() is the notification that was opened.
package com.onesignal;

/**
 * Lacks the SDK's getAction(), which tells which action opened the notification.
 */
public class OSNotificationOpenedResult {
    private final OSNotification notification;

    OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}

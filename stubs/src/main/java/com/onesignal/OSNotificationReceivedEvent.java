// Stand-in for the OneSignal push SDK: the event handed to an
// OneSignal.OSNotificationWillShowInForegroundHandler. MyApp reads nothing from it, so it has no
// members.
package com.onesignal;

/**
 * Lacks the SDK's getNotification() and complete(...), which decides whether the notification
 * shows.
 */
public class OSNotificationReceivedEvent {
}

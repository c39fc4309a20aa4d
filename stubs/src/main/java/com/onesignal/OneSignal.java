// Stand-in for the OneSignal push SDK: no network and no push service. It keeps the calls MyApp
// makes and stores the handlers; the host (a test or a launcher)
// delivers an opened notification with deliverOpened(JSONObject).
package com.onesignal;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

public final class OneSignal {
    private static final String TAG = "OneSignal";

    // From least to most detailed; a message shows where its level is within the chosen level.
    public enum LOG_LEVEL { NONE, DEBUG, VERBOSE }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent event);
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSInAppMessageClickHandler {
        void inAppMessageClicked(OSInAppMessageAction event);
    }

    private static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;
    private static LOG_LEVEL alertLevel = LOG_LEVEL.NONE;
    private static Context context;
    /**
     * Kept but never called here, unlike the SDK, which calls it when a notification arrives in
     * the foreground; the in-app click handler likewise never fires.
     */
    private static OSNotificationWillShowInForegroundHandler foregroundHandler;
    private static OSNotificationOpenedHandler openedHandler;
    private static OSInAppMessageClickHandler inAppMessageClickHandler;

    private OneSignal() {
    }

    /** The first level applies to logcat output, the second to on-screen alerts (Toasts here). */
    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL alert) {
        logCatLevel = logCat;
        alertLevel = alert;
    }

    /** Initialises with the application's context. */
    public static void initWithContext(Context ctx) {
        context = ctx.getApplicationContext();
        log(LOG_LEVEL.VERBOSE, "initialised with " + context.getPackageName());
    }

    /** Sets the app id. */
    public static void setAppId(String appId) {
        // Only logged; the SDK registers the device under this id.
        log(LOG_LEVEL.VERBOSE, "app id " + appId);
    }

    public static void setNotificationWillShowInForegroundHandler(
            OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean value) {
        log(LOG_LEVEL.VERBOSE, "unsubscribe when notifications are disabled: " + value);
    }

    /** Sets the handler called when the user opens a notification. */
    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void setInAppMessageClickHandler(OSInAppMessageClickHandler handler) {
        inAppMessageClickHandler = handler;
    }

    /**
     * Host side: the user opened a notification carrying the given additional data. Hands it to
     * the handler set with setNotificationOpenedHandler; returns false where none is set.
     */
    public static boolean deliverOpened(JSONObject data) {
        log(LOG_LEVEL.DEBUG, "notification opened: " + data);
        if (openedHandler == null) {
            return false;
        }
        openedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(data)));
        return true;
    }

    private static void log(LOG_LEVEL level, String message) {
        if (level.compareTo(logCatLevel) <= 0) {
            Log.println(level == LOG_LEVEL.DEBUG ? Log.DEBUG : Log.VERBOSE, TAG, message);
        }
        if (level.compareTo(alertLevel) <= 0 && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}

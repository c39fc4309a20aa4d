/*
 * Sets up OneSignal push messaging when the application process starts, and offers a static reader
 * for stored config. onCreate sets logging, the app id and three handlers: foreground
 * notifications go to an empty handler, a tapped notification carrying a url opens the splash
 * screen with it, and in-app message clicks are only logged. getConfigData reads the object saved
 * under the CONFIG key.
 */
package com.ralbevo.wallpaper170521;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androids.AnimePrefs;

import com.ralbevo.wallpaper170521.activity.SplashActivity;
import com.ralbevo.wallpaper170521.model.config.ConfigData;
import com.onesignal.OneSignal;
import com.onesignal.OSInAppMessageAction;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OSNotificationOpenedResult;

import org.json.JSONException;

public class MyApp extends Application {
    /**
     * Static, so any component holding a Context can read the config without a MyApp instance.
     */
    public static ConfigData getConfigData(Context context) {
        return AnimePrefs.getObject(context, "CONFIG", ConfigData.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Verbose output goes to logcat, while no log level is shown as an on-screen alert.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.setNotificationWillShowInForegroundHandler(new OneSignal.OSNotificationWillShowInForegroundHandler() {
            @Override
            public void notificationWillShowInForeground(OSNotificationReceivedEvent event) {
            }
        });
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.setNotificationOpenedHandler(new OneSignal.OSNotificationOpenedHandler() {
            @Override
            public void notificationOpened(OSNotificationOpenedResult result) {
                // Opens the splash screen with the "url" from the notification's data, if any
                String openURL = "";
                try {
                    // A missing "url" key throws JSONException, which leaves openURL empty, so no
                    // screen is opened.
                    openURL = result.getNotification().getAdditionalData().getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!openURL.isEmpty()) {
                    Intent openIntent = new Intent(MyApp.this, SplashActivity.class);
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openIntent.putExtra("OneSignalUrl", openURL);
                    // setFlags replaces the flag added above with both flags together. NEW_TASK is
                    // needed because the activity is started from the Application context rather
                    // than from an activity.
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(openIntent);
                }
            }
        });
        OneSignal.setInAppMessageClickHandler(new OneSignal.OSInAppMessageClickHandler() {
            @Override
            public void inAppMessageClicked(OSInAppMessageAction event) {
                Log.e("lsjdflsjfld", event.toString());
            }
        });
        OneSignal.initWithContext(this);
    }
}

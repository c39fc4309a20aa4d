/*
 * Runs the app under Robolectric as a normal launch would, then keeps it going for a fixed time.
 * The test starts StubHosts, grants every permission the package requests and launches the
 * package's launch intent. A polling loop idles the main looper and takes the next started intent,
 * from the application first and then from the current activity. It launches that intent when it
 * names a class in this package, and only logs it otherwise. Each new activity and each newly
 * shown dialog is drawn to a PNG by shoot, and the shared counter numbers the files in the order
 * they were taken.
 */
package com.ralbevo.wallpaper170521;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.StubHosts;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, in its host (Robolectric): `mvn test -Dtest=AppLauncher`.
 * Starts the stand-in hosts, grants the permissions the manifest asks for, starts the launcher
 * activity under MyApp, runs the main looper for a bounded time starting each activity the app
 * starts, and writes a PNG of each screen it shows (with a dialog on top) to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Run length in milliseconds, read from the launcher.millis system property (for example
     * -Dlauncher.millis=30000), and 15000 when the property is unset.
     */
    private static final long RUN_MILLIS = Long.getLong("launcher.millis", 15000);
    private final File screens = new File("target/screens");
    /**
     * Counts screenshots across the whole run. shoot increments it before formatting, so the first
     * file is 01-... and the names sort in capture order.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        StubHosts.start();
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the manifest, so every permission the
        // app asks for is already granted when it checks.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        screens.mkdirs();

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = launch(intent);
        // The dialog already written to a file, so a dialog that stays up over many loop turns is
        // shot once. It is cleared whenever a new activity starts.
        Dialog shownDialog = null;
        long deadline = System.currentTimeMillis() + RUN_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && current != null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next != null) {
                ComponentName component = next.getComponent();
                // Only components of this package are launched. An intent with no component, such
                // as a view of a URL, or one for another package is logged and dropped.
                if (component != null && component.getPackageName().equals(app.getPackageName())) {
                    current = launch(next);
                    shownDialog = null;
                } else {
                    System.out.println("AppLauncher: the app asks another app for " + next);
                }
                // Skips the dialog check and the sleep, so a chain of started activities is
                // followed at once.
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog keeps returning the same dialog after it has been shot. The identity
            // check against shownDialog stops it from being written again on every 50 ms turn.
            if (dialog != null && dialog.isShowing() && dialog != shownDialog) {
                shownDialog = dialog;
                shoot(current, dialog);
            }
            Thread.sleep(50);
        }
    }

    private Activity launch(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AppLauncher: started " + type.getSimpleName());
        shoot(activity, null);
        return activity;
    }

    private void shoot(Activity activity, Dialog dialog) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // An unmeasured view reports a width or height of 0, which createBitmap rejects, so both
        // are kept at least 1.
        int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            // Centers the dialog's decor over the activity. For a 1080 by 1920 screen and a 900 by
            // 600 dialog, the canvas moves by 90 and 660.
            canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // For example, the third shot, taken of SplashActivity with a dialog, is named
        // 03-SplashActivity-dialog.png.
        String name = String.format("%02d-%s%s.png", ++shots, activity.getClass().getSimpleName(), dialog != null ? "-dialog" : "");
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("AppLauncher: wrote target/screens/" + name);
    }
}

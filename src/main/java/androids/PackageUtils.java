/*
 * Keeps the application context once init has run, and tests whether a package is installed.
 */
package androids;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
    private static Context appContext;

    /**
     * Keeps the application context (not the activity, which would leak).
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * True when packageName is installed on the device.
     */
    public static boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 requests only basic package info. The lookup is used just for its exception,
            // which means the package is either not installed or not visible to this app.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

/*
 * Stateless helpers: a grid column count from the screen width, a substring test against a word
 * list, and cleanup of addresses from the server.
 */
package androids;

import android.content.Context;
import android.util.DisplayMetrics;

public class AppUtils {
    /** Width in dp that one grid column takes. */
    private static final int COLUMN_WIDTH_DP = 180;

    /**
     * Grid columns for the screen's width: one per 180 dp, at least 2.
     */
    public static int getColumnCount(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by density give dp, and the cast truncates. A 411 dp wide screen gives 2
        // columns and a 600 dp one gives 3, while a 300 dp screen gives 1, which is raised to 2
        // below.
        int columns = (int) (metrics.widthPixels / metrics.density / COLUMN_WIDTH_DP);
        return Math.max(columns, 2);
    }

    /**
     * True when text contains at least one of words. The config may leave a word list out
     * (null), which matches nothing.
     */
    public static boolean containsAny(String text, String[] words) {
        if (words == null) {
            return false;
        }
        for (String word : words) {
            // This is a plain, case-sensitive substring test, so a word also matches inside a
            // longer word.
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes an address from the server usable: trims it and gives a scheme-relative one
     * ("//host/path") the http scheme.
     */
    public static String fixUrl(String url) {
        // Trimming comes first so that an address with leading spaces before "//" is still
        // recognised as scheme-relative.
        url = url.trim();
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        return url;
    }
}

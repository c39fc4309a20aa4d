/*
 * Persists one boolean flag, reschedule_needed, in a private preferences file; the
 * SharedPreferences object is fetched from the context on first use and reused after that.
 */
package androidx.work.impl.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the "reschedule needed" flag in shared preferences.
 */
public class Preferences {

    private SharedPreferences sharedPreferences;
    /**
     * Kept so the preferences can be fetched lazily on the first read or write.
     */
    private Context context;

    public Preferences(Context context) {
        this.context = context;
    }

    /**
     * Lazy fetch under a class-wide lock, so concurrent first calls on one instance assign the
     * field only once.
     */
    private SharedPreferences getSharedPreferences() {
        // Locking on the class rather than on this serialises the first fetch across all
        // Preferences instances, not only within one.
        synchronized (Preferences.class) {
            if (sharedPreferences == null) {
                sharedPreferences = context.getSharedPreferences(
                        "androidx.work.util.preferences",
                        Context.MODE_PRIVATE);
            }

            return sharedPreferences;
        }
    }

    /**
     * apply() writes to disk asynchronously; later reads through needsReschedule() see the new value at once.
     */
    public void setNeedsReschedule(boolean rescheduleNeeded) {
        getSharedPreferences().edit()
                .putBoolean("reschedule_needed", rescheduleNeeded)
                .apply();
    }

    public boolean needsReschedule() {
        // Reads false when the flag has never been written.
        return getSharedPreferences().getBoolean("reschedule_needed", false);
    }
}

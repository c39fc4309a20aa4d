package androidx.work.impl.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the "reschedule needed" flag in shared preferences.
 */
public class u91d {

    private SharedPreferences ս;
    private Context ഓ;

    public u91d(Context context) {
        ഓ = context;
    }

    /**
     * Lazy fetch under a class-wide lock, so concurrent first calls on one instance assign the
     * field only once.
     */
    private SharedPreferences ഓ() {
        synchronized (u91d.class) {
            if (ս == null) {
                ս = ഓ.getSharedPreferences(
                        "androidx.work.util.preferences",
                        Context.MODE_PRIVATE);
            }

            return ս;
        }
    }

    /**
     * apply() writes to disk asynchronously; later reads through ս() see the new value at once.
     */
    public void ų(boolean rescheduleNeeded) {
        ഓ().edit()
                .putBoolean("reschedule_needed", rescheduleNeeded)
                .apply();
    }

    public boolean ս() {
        // Reads false when the flag has never been written.
        return ഓ().getBoolean("reschedule_needed", false);
    }
}

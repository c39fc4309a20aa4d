/*
 * Builds AlertDialogs from the given context and shows them at once, so the context must be able
 * to host a dialog. The button listeners are the caller's only hook. The first two dialogs cannot
 * be cancelled, so their OK listener always runs. The confirmation can be cancelled with the back
 * key, in which case neither listener runs.
 */
package androids;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralbevo.wallpaper170521.R;

/**
 * Plain alert dialogs: a message with OK, the storage rationale, and a yes/no confirmation.
 */
public class DialogHelper {

    /**
     * Shows msg with one OK button that calls listener. It cannot be cancelled, so the caller's
     * next step always comes from the button.
     */
    public static void showMessageDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, listener)
                .show();
    }

    /**
     * Explains why the app uses external storage before the permission is asked; OK calls
     * listener.
     */
    public static void showRationaleDialog(Context context, DialogInterface.OnClickListener listener) {
        // Same non-cancellable shape as showMessageDialog, but with a title and fixed text from
        // resources.
        new AlertDialog.Builder(context)
                .setTitle(R.string.rationale_title)
                .setMessage(R.string.rationale_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, listener)
                .show();
    }

    /**
     * A null listener still closes the dialog when its button is pressed; it just runs nothing.
     */
    public static void showConfirmDialog(Context context, String msg, DialogInterface.OnClickListener yesListener,
                                         DialogInterface.OnClickListener noListener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_yes, yesListener)
                .setNegativeButton(R.string.dialog_no, noListener)
                .show();
    }
}

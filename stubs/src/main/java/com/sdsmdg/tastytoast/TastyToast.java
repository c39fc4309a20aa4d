// Stand-in for the TastyToast library: shows a plain android.widget.Toast with the message. The
// type (SUCCESS, ERROR, ...) picks the library's icon and colours, which this stand-in does not draw.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    /**
     * The library also has INFO, DEFAULT and CONFUSING types.
     */
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;

    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length);
        toast.show();
        return toast;
    }
}

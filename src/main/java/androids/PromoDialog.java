/*
 * Two independent dialogs. showDialog shows a remote image with install and cancel buttons, and
 * what those buttons do is entirely up to the caller's listeners. showActive asks for a code.
 * Pressing activate sends a GET carrying the stored username, the trimmed code and this app's
 * package name through a new Volley queue, and the response either sets PROMO_CODE in AnimePrefs
 * or leads to a failure toast. The request is asynchronous, so the dialog is already gone when the
 * answer arrives, and results are reported only by toasts.
 */
package androids;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ralbevo.wallpaper170521.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The promo dialog (an app's image with install / cancel) and the activation dialog, which checks
 * a code with the backend and turns on PROMO_CODE only when the server accepts it.
 */
public class PromoDialog {

    public static void showDialog(Activity activity, String iconUrl, DialogInterface.OnClickListener installListener,
                                  DialogInterface.OnClickListener cancelListener) {
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // SIZE_ORIGINAL makes Glide load the image at its own pixel size rather than the view's,
        // and adjustViewBounds lets the view's height follow the image's aspect ratio.
        Glide.with(activity).load(iconUrl).override(Target.SIZE_ORIGINAL).into(imageView);
        new AlertDialog.Builder(activity)
                .setView(imageView)
                .setPositiveButton(R.string.promo_install, installListener)
                .setNegativeButton(R.string.dialog_cancel, cancelListener)
                .show();
    }

    public static void showActive(final Activity activity) {
        final EditText edtCode = new EditText(activity);
        edtCode.setHint(R.string.active_hint);
        edtCode.setSingleLine(true);
        edtCode.setInputType(InputType.TYPE_CLASS_TEXT);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.active_title)
                .setView(edtCode)
                .setPositiveButton(R.string.active_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is trimmed so that stray spaces from typing or pasting do not
                        // change it; an empty code is still sent.
                        requestActivation(activity, edtCode.getText().toString().trim());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private static void requestActivation(final Activity activity, String code) {
        try {
            // Each parameter is URL-encoded as UTF-8, so spaces or '&' in a username or code
            // cannot break the query string.
            String url = "http://backend.example/v1/users/activate.json?username=" + URLEncoder.encode(AnimePrefs.getString(activity, "USERNAME"), "UTF-8")
                    + "&code=" + URLEncoder.encode(code, "UTF-8") + "&package_app=" + URLEncoder.encode(activity.getPackageName(), "UTF-8");
            // Volley delivers both the response and the error callbacks on the main thread, so
            // they can show toasts directly.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
                onActivationResponse(activity, response);
            }, error -> {
                error.printStackTrace();
                Toast.makeText(activity, R.string.active_network_error, Toast.LENGTH_LONG).show();
            });
            // A fresh request queue is created for every activation attempt.
            Volley.newRequestQueue(activity).add(request);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
    }

    private static void onActivationResponse(Activity activity, JSONObject response) {
        try {
            // a non-zero status means the server accepted the code
            if (response.getInt("status") != 0) {
                // The flag is written only when the status is accepted; a refused code leaves any
                // earlier value as it was.
                AnimePrefs.saveBoolean(activity, "PROMO_CODE", true);
                Toast.makeText(activity, R.string.active_success, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, R.string.active_failed, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            Toast.makeText(activity, R.string.active_failed, Toast.LENGTH_LONG).show();
        }
    }
}

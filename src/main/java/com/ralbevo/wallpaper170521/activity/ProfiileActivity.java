/*
 * Lets a signed-in user see their name, change the stored password or log out, with the username
 * and password kept in AnimePrefs under "USERNAME" and "PASSWORD". Two text watchers keep error
 * messages on the password and confirm layouts current as the user types. Save sends a request
 * only when neither layout reports an error. The request is a GET through a Volley queue that
 * onCreate creates and onDestroy stops. Either the response callback or the error callback hides
 * the loading overlay, and a success writes the new password back to prefs.
 */
package com.ralbevo.wallpaper170521.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androids.AnimePrefs;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralbevo.wallpaper170521.R;
import com.google.android.material.textfield.TextInputLayout;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfiileActivity extends AppCompatActivity {

    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.frame_loading)
    FrameLayout frame_loading;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.edt_confirm)
    EditText edt_confirm;

    @BindView(R.id.textinput_password)
    TextInputLayout textinput_password;
    @BindView(R.id.textinput_confirm)
    TextInputLayout textinput_confirm;


    @OnClick(R.id.img_close)
    void img_closeClick(){
        finish();
    }

    /**
     * Created in onCreate and stopped in onDestroy; updatePassword needs it to be set.
     */
    RequestQueue requestQueue;
    @OnClick(R.id.btn_save)
    void btn_saveClick(){
        // Relies on the error state the text watchers maintain; if either layout's getError() is
        // not null, the tap does nothing.
        if(textinput_password.getError() == null && textinput_confirm.getError() == null){
            // The overlay is hidden again only by handleUpdateResponse or handleError.
            frame_loading.setVisibility(View.VISIBLE);
            // Sends only the password field's text; the confirm field counts only through its
            // error state.
            updatePassword(edt_password.getText().toString());
        }
    }

    @OnClick(R.id.btn_logout)
    void btn_logoutClick(){
        // Writes null under both keys, which the other screens read to tell whether a user is
        // signed in, and then closes.
        AnimePrefs.saveString(this, "USERNAME", null);
        AnimePrefs.saveString(this, "PASSWORD", null);
      finish();
    }

    /**
     * Volley's error callback; it only logs the error and hides the overlay, so the user sees no
     * message and can tap save again.
     */
    private void handleError(VolleyError error)
    {
        error.printStackTrace();
        frame_loading.setVisibility(View.GONE);
    }


    private void updatePassword(String password)
    {

        try {
            // Both values are URL-encoded as UTF-8 query parameters, so a password "a b&c" goes
            // out as "a+b%26c". UTF-8 is a charset every Java platform must support, so the catch
            // is not expected to run.
            String requestURL = "http://backend.example/v1/users/update.json?username=" + URLEncoder.encode(AnimePrefs.getString(this, "USERNAME"),"UTF-8") +
                    "&pass=" + URLEncoder.encode(password,"UTF-8");
            // Volley delivers both callbacks on the main thread, so they can update views
            // directly.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, requestURL, null,
                    response -> handleUpdateResponse(response), error -> handleError(error));
            requestQueue.add(request);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void handleUpdateResponse(JSONObject response)
    {
        // The overlay is hidden before parsing, so it also clears when the body has no usable
        // "status".
        frame_loading.setVisibility(View.GONE);
        try {
            // a non-zero status means the server accepted the update
            if(response.getInt("status") != 0)
            {
                TastyToast.makeText(this, "Success.",  TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                // The field is read again when the response arrives, so the saved value is
                // whatever the field holds at that moment.
                AnimePrefs.saveString(this, "PASSWORD", edt_password.getText().toString());
            }else{
                TastyToast.makeText(this, "Error",  TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
        } catch (JSONException e) {
            // A missing or non-integer "status" ends here: the error is logged and no toast is
            // shown.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profiile);
        // Binding must come after setContentView so the views exist to look up.
        ButterKnife.bind(this);
        requestQueue = Volley.newRequestQueue(this);

        tv_username.setText("Hi " + AnimePrefs.getString(this, "USERNAME"));

        // Both fields are filled before any watcher is added, so these setText calls set no error,
        // and save works right away with the stored password.
        edt_password.setText(AnimePrefs.getString(this, "PASSWORD"));
        edt_confirm.setText(AnimePrefs.getString(this,"PASSWORD"));

        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "abc" sets the length message on the password layout, while
                // "abcdefgh" with the same text in confirm sets "" on both layouts.
                if(s != null)
                {
                    String errorString = "";
                    if(s.toString().length() < 8 )
                    {
                        errorString = "Should contain at least 8 characters.";
                    }
                    else{
                        // Changing the password can break or restore a match with the confirm
                        // field, so this watcher updates the confirm layout too.
                        if(edt_password.getText().toString().equals(edt_confirm.getText().toString()))
                        {
                            textinput_confirm.setError("");
                        }
                        else{
                            textinput_confirm.setError("Password not match");
                        }
                    }
                    // Runs after the branch, so the password layout gets either the length message
                    // or "".
                    textinput_password.setError(errorString);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s != null)
                {
                    String errorString = "";
                    // The length is checked on the confirm text itself, so a 7-character confirm
                    // shows the length message even when it equals the password.
                    if(s.toString().length() < 8 )
                    {
                        errorString = "Should contain at least 8 characters.";
                    }
                    else{
                        // Both sides are read from the fields rather than from s, so this compares
                        // the full current texts.
                        if(edt_password.getText().toString().equals(edt_confirm.getText().toString()))
                        {
                            errorString = "";
                        }
                        else{
                            errorString = "Password not match";

                        }
                    }
                    textinput_confirm.setError(errorString);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // the queue's threads end with the screen
        requestQueue.stop();
        super.onDestroy();
    }
}

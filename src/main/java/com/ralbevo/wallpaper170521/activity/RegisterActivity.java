/*
 * Sign-up screen that collects a username, password and confirmation, checks each as the user
 * types, and sends the first two in a GET through a Volley queue. All three layouts start with a
 * "Please Enter…" error, so sign-up stays blocked until the user has typed in every field and the
 * watchers have replaced those messages. On a non-zero "status" it saves the credentials to
 * AnimePrefs and moves on to MainActivity or SyncActivity depending on the "SYNCLISTDATALOCAL"
 * flag. Otherwise it shows a toast and keeps the screen open.
 */
package com.ralbevo.wallpaper170521.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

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

public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.edt_username)
    EditText edt_username;
    @BindView(R.id.edt_password)
    EditText edt_password;

    @BindView(R.id.textinput_username)
    TextInputLayout textinput_username;
    @BindView(R.id.textinput_password)
    TextInputLayout textinput_password;
    @BindView(R.id.edt_confirm)
    EditText edt_confirm;

    @BindView(R.id.textinput_confirm)
    TextInputLayout textinput_confirm;
    @BindView(R.id.frame_loading)
    FrameLayout frame_loading;
    @OnClick(R.id.img_close)
    void img_closeClick()
    {
        finish();
    }

    @OnClick(R.id.btn_signin)
    void btn_signinClick()
    {
        // finish follows startActivity so that pressing back from the login screen does not return
        // here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

     /**
      * Created in onCreate, used by registerUser, and stopped in onDestroy.
      */
     RequestQueue requestQueue;
    @OnClick(R.id.btn_signup)
    void btn_signupClick()
    {
        // All three layouts must report a null error, which the initial messages in onCreate rule
        // out until every field has been edited.
        if(textinput_username.getError() == null && textinput_password.getError() == null && textinput_confirm.getError() == null )
        {
            // The overlay is cleared by handleRegisterResponse or handleRegisterError.
            frame_loading.setVisibility(View.VISIBLE);
            registerUser(edt_username.getText().toString(), edt_password.getText().toString());
        }

    }


    /**
     * On a network or HTTP failure it only logs and hides the overlay; no toast is shown, and the
     * user can tap sign-up again.
     */
    private void handleRegisterError(VolleyError error)
    {
        error.printStackTrace();
        Log.e("lslkdklflsdf", "slkjfkd22222");
        frame_loading.setVisibility(View.GONE);

    }

    private void handleRegisterResponse(JSONObject response)
    {
        // The overlay is hidden before parsing, so it also clears on a malformed body.
        frame_loading.setVisibility(View.GONE);

        try {
            // a non-zero status means the account was created
            if(response.getInt("status") != 0)
            {
                TastyToast.makeText(this, "Success.",  TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                // The credentials are taken from the fields when the response arrives, not from
                // the values passed to registerUser.
                AnimePrefs.saveString(RegisterActivity.this, "USERNAME", edt_username.getText().toString());
                AnimePrefs.saveString(RegisterActivity.this, "PASSWORD", edt_password.getText().toString());
                // If the flag is true the user goes straight to MainActivity; in every other case
                // SyncActivity opens first.
                if(AnimePrefs.getBoolean(RegisterActivity.this, "SYNCLISTDATALOCAL")) {
                    startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                    // Both branches call finish, so the sign-up screen leaves the back stack after
                    // a successful registration.
                    RegisterActivity.this.finish();
                }else{
                    startActivity(new Intent(RegisterActivity.this, SyncActivity.class));
                    RegisterActivity.this.finish();
                }
            }
            else{
                // Every zero status is reported as a taken username; the body is not checked for
                // any other reason.
                TastyToast.makeText(this, "This Username already exits..",  TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
            Log.e("lslkdklflsdf", "slkjfkd");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("lslkdklflsdf", "slkjfkd1111111");
        }
    }
    private void registerUser(String username, String password)
    {

        try {
            // Both values are URL-encoded as UTF-8 query parameters, so a username "a b" goes out
            // as "a+b".
            String requestURL = "http://backend.example/v1/users/register.json?username=" + URLEncoder.encode(username,"UTF-8") +
                    "&pass=" + URLEncoder.encode(password,"UTF-8");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, requestURL, null,
                    response -> handleRegisterResponse(response), error -> handleRegisterError(error));
            requestQueue.add(request);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // The queue must exist before the first sign-up tap, because registerUser adds to it
        // without a check.
        requestQueue = Volley.newRequestQueue(this);

       // Set before the watcher is attached, so the message stays until the user first changes
       // this field.
       textinput_username.setError("Please Enter Username.");
        edt_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().length() < 8 )
                {
                    // Example: "user" (4 characters) sets this message, while "username" (8
                    // characters) sets "".
                    textinput_username.setError("Should contain at least 8 characters.");
                }
                else{
                    textinput_username.setError("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        textinput_password.setError("Please Enter Password.");
        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().length() < 8 )
                {
                    textinput_password.setError("Should contain at least 8 characters.");
                }
                else{
                    // Changing the password can make a matching confirm field stale, so this
                    // watcher updates the confirm layout as well.
                    if(s.toString().equals(edt_confirm.getText().toString()))
                    {
                        textinput_confirm.setError("");
                    }
                    else{
                        textinput_confirm.setError("Password not match");
                    }

                    // The password layout is cleared only after the length check passes, so a
                    // short password keeps its message.
                    textinput_password.setError("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        textinput_confirm.setError("Please Enter Confirm Password.");
        edt_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the confirm text's own length first, so a short confirm shows the length
                // message even if it equals the password.
                if(s.toString().length() < 8 )
                {
                    textinput_confirm.setError("Should contain at least 8 characters.");
                }
                else{
                    // A mismatch sets "Password not match", which then blocks sign-up until the
                    // two texts are equal.
                    if(s.toString().equals(edt_password.getText().toString()))
                    {
                        textinput_confirm.setError("");
                    }
                    else{
                        textinput_confirm.setError("Password not match");
                    }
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

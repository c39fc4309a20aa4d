/*
 * Signs a user in against a backend login endpoint and sends them on to the next screen. onCreate
 * binds the views, creates a Volley queue and gives both fields an initial error, so the sign-in
 * button does nothing until the text watchers clear those errors. btn_signinClick shows the
 * loading overlay and calls requestLogin; the reply goes to onLoginResponse and a failure goes to
 * showLoadError, and both hide the overlay again. A successful login stores the typed credentials
 * in AnimePrefs and opens MainActivity or SyncActivity depending on the SYNCLISTDATALOCAL flag,
 * while the signup and close buttons simply leave this screen.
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
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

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

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.edt_username)
    EditText edt_username;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.textinput_username)
    TextInputLayout textinput_username;
    @BindView(R.id.textinput_password)
    TextInputLayout textinput_password;
    @BindView(R.id.frame_loading)
    FrameLayout frame_loading;
    /**
     * Created in onCreate and stopped in onDestroy; every login request goes through it, so
     * requestLogin must not run before onCreate.
     */
    RequestQueue requestQueue;

    /**
     * Error path of requestLogin: hides the overlay that btn_signinClick showed, so the form can
     * be used for another attempt, with no message shown to the user.
     */
    private void showLoadError(VolleyError error) {
        error.printStackTrace();
        frame_loading.setVisibility(View.GONE);
    }

    private void requestLogin(String username, String password) {
        try {
            // Both values are URL-encoded so that characters such as & or spaces in the password
            // stay inside their parameter; UTF-8 is always a supported charset, so the catch below
            // is not reached in practice.
            String urlLogin = "http://backend.example/v1/users/login.json?username=" + URLEncoder.encode(username, "UTF-8") + "&pass=" + URLEncoder.encode(password, "UTF-8");
            // Volley delivers both callbacks on the main thread, so they can touch the views
            // directly.
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, urlLogin, null, response -> {
                onLoginResponse(response);
            }, error -> {
                showLoadError(error);
            });
            requestQueue.add(jsonObjectRequest);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Any non-zero status counts as success. A zero status, or a body without an integer status
     * field, shows the same failure toast. The saved credentials are read again from the edit
     * texts, not from the values that were sent, so text edited while the request was in flight is
     * what gets stored.
     */
    private void onLoginResponse(JSONObject response) {
        frame_loading.setVisibility(View.GONE);
        try {
            int status = response.getInt("status");
            if (status != 0) {
                TastyToast.makeText(LoginActivity.this, "Success.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                AnimePrefs.saveString(LoginActivity.this, "USERNAME", edt_username.getText().toString());
                AnimePrefs.saveString(LoginActivity.this, "PASSWORD", edt_password.getText().toString());

                // SYNCLISTDATALOCAL decides the next screen; finish() in both branches removes the
                // login screen from the back stack.
                if (AnimePrefs.getBoolean(this, "SYNCLISTDATALOCAL")) {
                    // move to main
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    Intent intent = new Intent(this, SyncActivity.class);
                    startActivity(intent);
                    finish();
                }


            } else
                TastyToast.makeText(LoginActivity.this, "Login failed, check login information..", TastyToast.LENGTH_LONG, TastyToast.ERROR);
        } catch (JSONException ex) {
            ex.printStackTrace();
            TastyToast.makeText(LoginActivity.this, "Login failed, check login information..", TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }
    }

    /**
     * Leaves for registration and finishes, so pressing back from there does not return here.
     */
    @OnClick(R.id.btn_signup)
    void btn_signupClick() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    @OnClick(R.id.img_close)
    void img_closeClick() {
        finish();
    }

    @OnClick(R.id.btn_signin)
    void btn_signinClick() {
        Log.e("flksjklsdf",textinput_username.getError()+" abc");
        // The request goes out only when TextInputLayout reports no error for either field;
        // otherwise the click does nothing and the error messages stay visible.
        if (textinput_username.getError() == null && textinput_password.getError() == null) {
            frame_loading.setVisibility(View.VISIBLE);
            requestLogin(edt_username.getText().toString(), edt_password.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        requestQueue = Volley.newRequestQueue(this);

        // Starting with an error blocks sign-in before the user has typed anything, because the
        // watcher only runs on changes.
        textinput_username.setError("Please Enter Username.");
        edt_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text gives the prompt and any other text gives an empty error, which
                // clears the message; typing one letter clears it and deleting that letter brings
                // it back.
                String error = "";
                if (s.toString().isEmpty())
                    error = "Please Enter Username.";
                textinput_username.setError(error);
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
                String error = "";
                if (s.toString().isEmpty())
                    error = "Please Enter Password.";
                textinput_password.setError(error);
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

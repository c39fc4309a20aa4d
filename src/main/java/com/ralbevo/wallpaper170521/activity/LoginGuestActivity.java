/*
 * Gives a user with no stored username three ways forward: continue to MainActivity as a guest,
 * open LoginActivity, or open RegisterActivity, and each choice finishes this screen so that back
 * does not return to it. The close icon just finishes the screen.
 */
package com.ralbevo.wallpaper170521.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbevo.wallpaper170521.R;

public class LoginGuestActivity extends AppCompatActivity {
    @OnClick(R.id.img_close)
    void img_closeClick() {
        finish();
    }

    @OnClick(R.id.btn_guest)
    void btn_guestClick() {

        // move to main
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.btn_signin)
    void btn_signinClick() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();

    }

    @OnClick(R.id.btn_signup)
    void btn_signupClick() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_guest);
        // Binding has to follow setContentView, because the buttons are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }
}

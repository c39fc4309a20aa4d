/*
 * Robolectric tests for the account screens: the guest choice, login, registration, profile and
 * the sync step that follows a login. Each test opens a screen through TestSupport, types into its
 * fields and clicks with the main looper drained first. It then checks field errors, the loading
 * frame, toasts, the account values kept in AnimePrefs and the screen started next. The helpers
 * backend and canLogin call the backend directly over HTTP, apart from the app's own requests, to
 * set up accounts or confirm what the app sent.
 */
package com.ralbevo.wallpaper170521;

import static com.ralbevo.wallpaper170521.StartAndSplashTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androids.AnimeFileStore;
import androids.AnimePrefs;

import com.google.android.material.textfield.TextInputLayout;
import com.ralbevo.wallpaper170521.activity.LoginActivity;
import com.ralbevo.wallpaper170521.activity.LoginGuestActivity;
import com.ralbevo.wallpaper170521.activity.ProfiileActivity;
import com.ralbevo.wallpaper170521.activity.RegisterActivity;
import com.ralbevo.wallpaper170521.activity.SyncActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StubHosts;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The error text the register and profile screens show for a value shorter than eight
     * characters.
     */
    private static final String EIGHT = "Should contain at least 8 characters.";
    private final Application app = RuntimeEnvironment.getApplication();

    /** A call to the stand-in backend made by the test itself, to set up or read its state. */
    private static String backend(String pathAndQuery) throws Exception {
        // The path and query are appended as given, without encoding, so callers pass plain
        // alphanumeric values.
        try (InputStream in = new URL("http://backend.example/v1/" + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static boolean canLogin(String user, String pass) throws Exception {
        // A login counts as accepted only when the JSON answer contains "status":1; any other
        // answer gives false.
        return backend("users/login.json?username=" + user + "&pass=" + pass).contains("\"status\":1");
    }

    private <T extends Activity> T open(Class<T> type) {
        // Each call creates a new instance of the screen, so a test that needs a fresh form calls
        // open again instead of reusing a finished screen.
        return TestSupport.start(type, new Intent(app, type));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String error(Activity a, int id) {
        // Returns the TextInputLayout's error as a String, or null when the field shows no error.
        CharSequence error = ((TextInputLayout) a.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Clicks with the looper run first (it reopens ButterKnife's click gate), not after. */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static int loading(Activity a) {
        // The frame is VISIBLE while a request is pending and GONE before and after one; the tests
        // use it to tell whether a click sent a request.
        return a.findViewById(R.id.frame_loading).getVisibility();
    }

    private static String waitToast() {
        // Any toast satisfies the wait, so a test that needs the toast from a later click must
        // reset ShadowToast first.
        TestSupport.waitFor("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.hosts();
    }

    // LoginGuest: close, guest -> Main, sign in -> Login, sign up -> Register; each leaves the screen.
    @Test
    public void loginGuestButtons() {
        // There are four buttons but only three target screens: the close button comes last and
        // only finishes the screen, so the loop skips the started check for it.
        int[] buttons = {R.id.btn_guest, R.id.btn_signin, R.id.btn_signup, R.id.img_close};
        String[] next = {"MainActivity", "LoginActivity", "RegisterActivity"};
        for (int i = 0; i < buttons.length; i++) {
            // Each button gets a new screen, because each click finishes the screen it was made
            // on.
            LoginGuestActivity guest = open(LoginGuestActivity.class);
            click(guest, buttons[i]);
            assertTrue(guest.isFinishing());
            if (i < next.length) {
                assertEquals(next[i], started(guest));
            }
        }
        // After the loop, nothing further is expected to have been started.
        assertNull(TestSupport.nextStarted(null));
    }

    // Login: field errors while empty, unknown user's toast, a registered user's
    // status 1 stores the account and opens Sync (Main once SYNCLISTDATALOCAL), a network error.
    @Test
    public void loginErrorsStatusesAndNetworkError() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // Both field errors already show when the screen opens, before anything is typed.
        assertEquals("Please Enter Username.", error(login, R.id.textinput_username));
        assertEquals("Please Enter Password.", error(login, R.id.textinput_password));
        click(login, R.id.btn_signin);
        // With the fields invalid, the click sends no request, so the loading frame never appears.
        assertEquals(View.GONE, loading(login));
        type(login, R.id.edt_username, "reader01");
        type(login, R.id.edt_password, "secret99");
        // Clearing the password after a valid value brings its error back, so validation runs on
        // every text change.
        type(login, R.id.edt_password, "");
        assertEquals("Please Enter Password.", error(login, R.id.textinput_password));
        type(login, R.id.edt_password, "secret99");
        // A valid username clears its error without any click.
        assertNull(error(login, R.id.textinput_username));

        click(login, R.id.btn_signin);
        // The loading frame shows as soon as the request is sent and hides again once the answer's
        // toast appears.
        assertEquals(View.VISIBLE, loading(login));
        assertEquals("Login failed, check login information..", waitToast());
        assertEquals(View.GONE, loading(login));
        // A failed login stores nothing, so USERNAME is still empty.
        assertEquals("", AnimePrefs.getString(app, "USERNAME"));

        // Registering directly on the backend makes the same credentials valid, so the next click
        // logs in.
        backend("users/register.json?username=reader01&pass=secret99");
        assertTrue(canLogin("reader01", "secret99"));
        click(login, R.id.btn_signin);
        assertEquals("SyncActivity", started(login));
        assertEquals("reader01", AnimePrefs.getString(app, "USERNAME"));
        // A successful login stores both the username and the password the user typed.
        assertEquals("secret99", AnimePrefs.getString(app, "PASSWORD"));

        // With SYNCLISTDATALOCAL true, the same login goes straight to MainActivity instead of
        // SyncActivity.
        AnimePrefs.saveBoolean(app, "SYNCLISTDATALOCAL", true);
        login = open(LoginActivity.class);
        type(login, R.id.edt_username, "reader01");
        type(login, R.id.edt_password, "secret99");
        click(login, R.id.btn_signin);
        assertEquals("MainActivity", started(login));

        // With the backend unreachable the request fails; the test waits for the loading frame to
        // hide, then checks that no screen was started.
        StubHosts.goDown();
        LoginActivity offline = open(LoginActivity.class);
        type(offline, R.id.edt_username, "reader01");
        type(offline, R.id.edt_password, "secret99");
        click(offline, R.id.btn_signin);
        TestSupport.waitFor("loading frame hidden", () -> loading(offline) == View.GONE);
        assertNull(TestSupport.nextStarted(offline));
    }

    // Register: the 8-character and match rules hold the request back; success as login; a taken
    // name gets "already exits".
    @Test
    public void registerRulesSuccessAndTakenName() throws Exception {
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.edt_username, "reader0");
        // "reader0" has seven characters, one short of the eight the rule needs.
        assertEquals(EIGHT, error(reg, R.id.textinput_username));
        type(reg, R.id.edt_password, "secret9");
        assertEquals(EIGHT, error(reg, R.id.textinput_password));
        type(reg, R.id.edt_password, "secret99");
        type(reg, R.id.edt_confirm, "secret98");
        assertEquals("Password not match", error(reg, R.id.textinput_confirm));
        type(reg, R.id.edt_username, "reader01");
        // The username and password are valid now, but the confirmation still differs, so no
        // request is sent.
        click(reg, R.id.btn_signup);
        assertEquals(View.GONE, loading(reg));
        type(reg, R.id.edt_confirm, "secret99");
        assertNull(error(reg, R.id.textinput_confirm));

        click(reg, R.id.btn_signup);
        // A successful registration behaves like a successful login: the credentials are stored
        // and SyncActivity starts.
        assertEquals("SyncActivity", started(reg));
        assertEquals("reader01", AnimePrefs.getString(app, "USERNAME"));
        assertEquals("secret99", AnimePrefs.getString(app, "PASSWORD"));
        assertTrue(canLogin("reader01", "secret99"));

        reg = open(RegisterActivity.class);
        type(reg, R.id.edt_username, "reader01");
        type(reg, R.id.edt_password, "another1");
        type(reg, R.id.edt_confirm, "another1");
        // Clears the earlier toast so that only the answer to this request can satisfy waitToast.
        ShadowToast.reset();
        click(reg, R.id.btn_signup);
        assertEquals("This Username already exits..", waitToast());
        // The taken-name answer leaves the user on the register screen.
        assertNull(TestSupport.nextStarted(reg));
    }

    // Profile: greeting, the password rules, the update request, logout.
    @Test
    public void profileChangesPasswordAndLogsOut() throws Exception {
        // The account must exist on the backend before the profile's update request can succeed.
        backend("users/register.json?username=reader01&pass=secret99");
        AnimePrefs.saveString(app, "USERNAME", "reader01");
        AnimePrefs.saveString(app, "PASSWORD", "secret99");
        // The profile reads the stored username for its greeting.
        ProfiileActivity profile = open(ProfiileActivity.class);
        assertEquals("Hi reader01", ((TextView) profile.findViewById(R.id.tv_username)).getText().toString());
        type(profile, R.id.edt_password, "secret9");
        assertEquals(EIGHT, error(profile, R.id.textinput_password));
        type(profile, R.id.edt_password, "newpass12");
        // A valid new password with an empty confirmation already shows the mismatch error.
        assertEquals("Password not match", error(profile, R.id.textinput_confirm));
        click(profile, R.id.btn_save);
        // The save is held back while the confirmation differs.
        assertEquals(View.GONE, loading(profile));

        type(profile, R.id.edt_confirm, "newpass12");
        assertNull(error(profile, R.id.textinput_confirm));
        click(profile, R.id.btn_save);
        assertEquals("Success.", waitToast());
        // A successful update replaces the stored password, and the backend accepts the new one.
        assertEquals("newpass12", AnimePrefs.getString(app, "PASSWORD"));
        assertTrue(canLogin("reader01", "newpass12"));

        click(profile, R.id.btn_logout);
        // Logging out clears the stored username and closes the profile screen.
        assertEquals("", AnimePrefs.getString(app, "USERNAME"));
        assertTrue(profile.isFinishing());
    }

    // Sync: the local favorites and episodes files reach the stand-in under the user, then Main.
    @Test
    public void syncPostsLocalFilesThenOpensMain() throws Exception {
        String anime = "http://videosite.example/anime/star-tale";
        // mkdirs must return true, so the folder must not exist before this test writes the two
        // local files into it.
        File dir = new File(Environment.getExternalStorageDirectory(), AnimeFileStore.FOLDER_NAME);
        assertTrue(dir.mkdirs());
        // The favorites file holds one anime record, and the episodes file links one episode URL
        // to that anime's URL.
        Files.writeString(new File(dir, AnimeFileStore.CARTOON_FILE_NAME).toPath(),
                "[{\"title\":\"Star Tale\",\"img\":\"i.png\",\"url\":\"" + anime + "\",\"updatetime\":1}]");
        Files.writeString(new File(dir, AnimeFileStore.EPISODE_FILE_NAME).toPath(),
                "[{\"url_anime\":\"" + anime + "\",\"url_episode\":\"" + anime + "/1\"}]");
        AnimePrefs.saveString(app, "USERNAME", "reader01");

        // Starting SyncActivity is expected to send both files under the stored username and then
        // open MainActivity.
        assertEquals("MainActivity", started(open(SyncActivity.class)));
        // Reading the lists back from the backend confirms that the uploaded records reached it
        // under reader01.
        assertTrue(backend("athewatch/listfavorite.json?username=reader01").contains("Star Tale"));
        assertTrue(backend("athewatch/listepisodes.json?username=reader01&animeUrl=" + anime)
                .contains(anime + "/1"));
    }
}

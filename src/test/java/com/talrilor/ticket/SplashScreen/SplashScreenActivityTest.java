/*
 * Drives the splash screen against the local test backend and checks where it leads. It stores the
 * support numbers and shows the version, asks for an update when a newer locked version is served,
 * and, with a saved user, logs in without showing the login screen. The outcome is a started
 * activity, a dialog or a network message bar. start waits for any of these three, and tests read
 * the next started intent to learn which screen came next. Two tests point the server.url system
 * property at another address to change what the splash reaches.
 */
package com.talrilor.ticket.SplashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.Main.MainActivity;
import com.talrilor.ticket.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.login.LoginRequest;
import app.ui.BaseActivity;
import stubs.BackendStub;
import support.Screens;
import support.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // This only starts the backend, and the returned URL is not kept. The static login result
        // is cleared so no token from an earlier test remains.
        TestBackend.start();
        LoginRequest.loginResult = null;
    }

    private SplashScreenActivity start() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Polls until the splash has started another screen, shown a dialog or shown the message
        // bar. peek leaves the intent in place for the test to read.
        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null || Screens.dialogMessage() != null
                || Screens.messageBar(splash) != null);
        return splash;
    }

    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so a later call sees the following one, or
        // null.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withoutASavedUserItStoresTheSupportNumbersAndGoesToLogin() {
        SplashScreenActivity splash = start();
        // The intent is peeked and kept so it can be answered with a result below.
        Intent login = shadowOf(app).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), nextScreen());
        // The splash stays open while the login screen it started is showing.
        assertFalse(splash.isFinishing());
        assertEquals("021-88776655", BaseActivity.prefs.getStoredString(app, "keyMesPhone-v2"));
        assertEquals("30007650001", BaseActivity.prefs.getStoredString(app, "keyMesSms-v2"));
        assertEquals(Screens.persian("Version 1.0.0"), Screens.text(splash.getWindow().getDecorView(), R.id.versionName));

        // Cancelling the login screen finishes the splash.
        shadowOf(splash).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSavedUserLogsInSilentlyAndOpensTheMainScreen() {
        BaseActivity.prefs.putStoredString(app, "keyMesUserName-v2", "4321");
        BaseActivity.prefs.putStoredString(app, "keyMesPassword-v2", "0012345678");
        SplashScreenActivity splash = start();
        assertEquals(MainActivity.class.getName(), nextScreen());
        // With a correct saved password, the splash opens the main screen, finishes itself and
        // leaves a login result stored.
        assertTrue(splash.isFinishing());
        assertNotNull(LoginRequest.loginResult);
    }

    @Test
    public void aRefusedSavedUserGoesToLogin() {
        BaseActivity.prefs.putStoredString(app, "keyMesUserName-v2", "4321");
        // A wrong saved password leads to the login screen rather than to an error.
        BaseActivity.prefs.putStoredString(app, "keyMesPassword-v2", "wrong");
        start();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void aNewerLockedVersionAsksForTheUpdate() throws Exception {
        // A copy of the backend's data file is made with the version raised to 1.1.0 and the lock
        // set, and a second stub on a free port serves that copy.
        Path data = Files.createTempFile("backend", ".txt");
        String text = new String(Files.readAllBytes(Paths.get("stubs", "backend-data.txt")), StandardCharsets.UTF_8);
        Files.write(data, text.replace("version|version|1.0.0", "version|version|1.1.0")
                .replace("version|isLock|false", "version|isLock|true").getBytes(StandardCharsets.UTF_8));
        BackendStub newer = new BackendStub(data).start(0);
        try {
            // Pointing server.url at the second stub makes the splash receive the newer locked
            // version.
            System.setProperty("server.url", newer.getUrl());
            start();
            assertEquals("A new version is out. Please update the app.", Screens.dialogMessage());
            // No next screen is started while the update dialog is up.
            assertNull(nextScreen());

            // A resolver is registered for the store page's view intent so the dialog's positive
            // button has something to start.
            Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.bazargah.app.mes"))
                    .setPackage("com.farsitel.bazaar");
            ResolveInfo store = new ResolveInfo();
            store.activityInfo = new ActivityInfo();
            store.activityInfo.packageName = "com.farsitel.bazaar";
            store.activityInfo.name = "Store";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(storePage, store);

            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // filterEquals compares action, data and package among other fields, so this checks
            // that the started intent is exactly the store page intent.
            assertTrue(storePage.filterEquals(shadowOf(app).getNextStartedActivity()));
        } finally {
            // The second stub is stopped even when an assertion fails.
            newer.stop();
        }
    }

    @Test
    public void noAnswerShowsTheRetryBarWhoseActionFetchesAgain() throws Exception {
        String backend = System.getProperty("server.url");
        // Binding port 0 and then closing the socket gives an address with no listener, so the
        // splash gets no answer.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("server.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        SplashScreenActivity splash = start();
        assertEquals(splash.getString(R.string.networkError), Screens.messageBar(splash));
        assertNull(nextScreen());

        // Restoring the real address before pressing the action lets the retry reach the backend
        // and, with no saved user, go on to login.
        System.setProperty("server.url", backend);
        Screens.pressMessageBarAction(splash);
        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }
}

/*
 * Robolectric tests of LoginActivity against the backend from TestBackend. They cover field
 * validation, a login that saves credentials to BaseActivity.prefs and finishes with RESULT_OK, a
 * refused login, a permission callback, and an unreachable server. submit fills both fields,
 * clears any old errors and clicks continue.
 */
package com.talrilor.ticket.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.bazargah.app.mes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import app.ui.BaseActivity;
import support.Screens;
import support.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity login;
    private EditText user;
    private EditText password;

    @Before
    public void setUp() {
        // start reuses one backend but sets server.url again on every call. This also undoes the
        // unreachable URL that one test sets.
        TestBackend.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        user = login.findViewById(R.id.number_used);
        password = login.findViewById(R.id.nationality_driver);
    }

    private void submit(String userName, String code) {
        user.setText(userName);
        password.setText(code);
        // Old errors are cleared, so each assertion sees only what this submit produced.
        user.setError(null);
        password.setError(null);
        login.findViewById(R.id.continues).performClick();
    }

    @Test
    public void emptyAndShortFieldsAreRefusedOnTheField() {
        // A blank name counts as empty, so the input is trimmed. "43" is too short, while "4321"
        // passes and leaves no user error.
        submit(" ", "0012345678");
        assertEquals(login.getString(R.string.stringMassageNumberUsedIsEmpty), user.getError().toString());
        submit("43", "0012345678");
        assertEquals(login.getString(R.string.stringMassageNumberUsedErrorLess), user.getError().toString());
        submit("4321", "");
        assertEquals(login.getString(R.string.stringMassageNationalityCodeIsEmpty), password.getError().toString());
        submit("4321", "00");
        assertEquals(login.getString(R.string.stringMassageNationalityCodeErrorLess), password.getError().toString());
        assertNull(user.getError());
        assertEquals(View.VISIBLE, login.findViewById(R.id.data_view).getVisibility());
    }

    @Test
    public void aGoodFormLogsInSavesTheUserAndReturns() {
        // The spaces around the name are trimmed before it is stored, as the saved value "4321"
        // shows.
        submit(" 4321 ", "0012345678");
        // The loading layout stays shown while the request is in flight.
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_network_loading).getVisibility());
        // Answers arrive on the main looper, so await keeps idling it until the activity finishes.
        TestBackend.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("4321", BaseActivity.prefs.getStoredString(app, "keyMesUserName-v2"));
        assertEquals("0012345678", BaseActivity.prefs.getStoredString(app, "keyMesPassword-v2"));
    }

    @Test
    public void aRefusedLoginShowsTheErrorBar() {
        // The backend refuses this password. The message bar shows error_charter_api_1, the
        // activity stays open, and the stored name is still "".
        submit("4321", "999999");
        TestBackend.await(() -> Screens.messageBar(login) != null);
        assertEquals(login.getString(R.string.error_charter_api_1), Screens.messageBar(login));
        assertFalse(login.isFinishing());
        assertEquals("", BaseActivity.prefs.getStoredString(app, "keyMesUserName-v2"));
    }

    @Test
    public void aPermissionAnswerIsCheckedAgainstThePermissionsItNames() {
        // No assertion: this only checks that a granted INTERNET result for request code 1000 is
        // handled without throwing.
        login.onRequestPermissionsResult(1000, new String[]{Manifest.permission.INTERNET},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void noAnswerShowsTheNetworkBar() throws Exception {
        // Port 0 picks a free port. Closing the socket at the end of the try leaves nothing
        // listening there, so the request fails to connect and networkError is shown.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("server.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        submit("4321", "0012345678");
        TestBackend.await(() -> Screens.messageBar(login) != null);
        assertEquals(login.getString(R.string.networkError), Screens.messageBar(login));
        // After the failure the form stays visible for another attempt.
        assertTrue(login.findViewById(R.id.data_view).getVisibility() == View.VISIBLE);
    }
}

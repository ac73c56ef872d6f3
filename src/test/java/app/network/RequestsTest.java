/*
 * Runs the login, base-info and vehicle-report requests against a local test backend and checks
 * what their listeners receive. One Listener class implements all three callback interfaces and
 * writes whatever arrives, success or error, into one shared AtomicReference. await waits until
 * that slot is filled and then empties it, so requests must run one at a time. A successful login
 * is also kept in the static LoginRequest.loginResult, and setUp clears it before each test.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import app.baseinfo.BaseInfo;
import app.baseinfo.BaseInfoRequest;
import app.login.AuthInfo;
import app.login.LoginRequest;
import app.model.HeavyVehicleReportFetcher;
import app.model.VehicleReport;
import network.ResponseError;
import support.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private String url;

    /**
     * Holds the latest callback value; null means nothing has arrived yet.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();

    private class Listener implements BaseInfoRequest.BaseInfoListener, LoginListener,
            HeavyVehicleReportFetcher.HeavyVehicleReportCallback {
        @Override public void onBaseInfo(BaseInfo baseInfo) { result.set(baseInfo); }
        @Override public void onLoginSuccess(AuthInfo authInfo) { result.set(authInfo); }
        @Override public void deliverReport(VehicleReport report) { result.set(report); }
        @Override public void onError(ResponseError error) { result.set(error); }
    }

    private Object await() {
        TestBackend.await(() -> result.get() != null);
        // getAndSet(null) returns the answer and resets the slot, so the next request in the same
        // test waits for its own result.
        return result.getAndSet(null);
    }

    private Object login(String user, String password) throws Exception {
        new LoginRequest().login(context, new Listener(), url, user, password);
        return await();
    }

    /**
     * The result is either a VehicleReport or a ResponseError, since the same listener class
     * handles both.
     */
    private Object report(String from, String to) throws Exception {
        new HeavyVehicleReportFetcher().fetchReportDetails(context, new Listener(), url, "", "", from, to);
        return await();
    }

    @Before
    public void setUp() {
        // start returns the backend's base URL, and the static login result is cleared so no token
        // carries over between tests.
        url = TestBackend.start();
        LoginRequest.loginResult = null;
    }

    @Test
    public void baseInfoIsParsed() {
        new BaseInfoRequest().fetchBaseInfo(context, new Listener(), url, "1.0.0");
        BaseInfo info = (BaseInfo) await();
        assertEquals("021-88776655", info.getSupportPhone());
        assertEquals("30007650001", info.getSupportSms());
        // The backend's version equals the installed 1.0.0, so no update is required.
        assertFalse(info.isUpdateRequired("1.0.0"));
    }

    @Test
    public void loginTokenAuthorisesTheReportOfARange() throws Exception {
        AuthInfo auth = (AuthInfo) login("4321", "0012345678");
        // The listener receives the same object that the request stores statically.
        assertSame(auth, LoginRequest.loginResult);
        assertNotNull(auth.getToken());

        // The range runs from the 3rd to the 9th of month 9 of 1405. The first item is the 3rd,
        // with 180 total kilometers.
        VehicleReport report = (VehicleReport) report("1405/9/3", "1405/9/9");
        assertEquals("101", report.getCarID());
        assertEquals("12 B 345 Iran 21", report.getPlaqueNo());
        assertEquals("1405/9/3", report.getItems().get(0).getShDate());
        assertEquals("180", report.getItems().get(0).getTotalKilometers());
    }

    @Test
    public void listenersSeeEachKindOfError() throws Exception {
        // An empty password is refused without an HTTP response (networkResponse is null), yet the
        // error still carries the body "-1", and no login result is stored.
        ResponseError refused = (ResponseError) login("4321", "");
        assertNull(refused.networkResponse);
        assertTrue(refused.hasBody());
        assertEquals("-1", refused.getBody());
        assertNull(LoginRequest.loginResult);

        // An unknown password comes back as HTTP 400 with the body "-3".
        ResponseError unknown = (ResponseError) login("4321", "999");
        assertEquals(400, unknown.networkResponse.statusCode);
        assertTrue(unknown.hasBody());
        assertEquals("-3", unknown.getBody());

        // No login has succeeded in this test, so the report request is answered with 401.
        ResponseError unauthorised = (ResponseError) report("1405/9/1", "1405/9/30");
        assertEquals(401, unauthorised.networkResponse.statusCode);

        // Binding port 0 and then closing the socket gives a port that nothing listens on. The
        // next login gets no answer at all: no response and no body.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        url = "http://127.0.0.1:" + closedPort + "/";
        ResponseError noAnswer = (ResponseError) login("4321", "0012345678");
        assertNull(noAnswer.networkResponse);
        assertFalse(noAnswer.hasBody());
        assertNull(noAnswer.getBody());
    }
}

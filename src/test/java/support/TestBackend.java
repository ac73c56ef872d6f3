package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import stubs.BackendStub;

/**
 * Starts the stand-in backend once on a free loopback port and points the app at it through its
 * server.url setting.
 */
public final class TestBackend {

    /**
     * Shared by every test in the JVM and never stopped.
     */
    private static BackendStub stub;

    /** Serves the data's rows on the days they were written for, so tests see fixed dates. */
    public static String start() {
        return start(null);
    }

    /** Serves the data's rows moved to today, or to their own days when today is null. */
    public static synchronized String start(LocalDate today) {
        // Only the first call builds the backend. A later call's today argument is ignored.
        if (stub == null) {
            try {
                // Port 0 takes any free port. The data path is relative to the working directory.
                stub = new BackendStub(Paths.get("stubs", "backend-data.txt"), today).start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call, so a test that pointed server.url elsewhere gets the backend back.
        System.setProperty("server.url", stub.getUrl());
        return stub.getUrl();
    }

    /** Runs the main looper, where Volley delivers its answers, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // Gives up after 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        // Runs the looper before the first check, so answers already queued count.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // Gives Volley's background threads time to finish before the next looper run.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

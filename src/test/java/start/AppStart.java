/*
 * Walks the app's screens in order. The launcher activity runs until it starts another activity or
 * finishes. If that next activity is LoginActivity, the form may be filled from system properties
 * and the login result passed back to the launcher, which should then start the main screen. The
 * main screen is awaited until data or a message bar appears, then each of four tabs is clicked
 * and printed. print and collect walk the view tree depth first.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bazargah.app.mes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import support.Screens;
import support.TestBackend;

/**
 * Starts the app as Android does, from the launcher activity of its manifest, against the
 * stand-in backend, and prints what each screen shows. With -Dapp.user and -Dapp.password it
 * logs in on the login screen as a user would. Run: see README.md. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        System.out.println("backend: " + TestBackend.start(LocalDate.now()));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is found through the manifest's MAIN/LAUNCHER filter within this package,
        // and the first match is taken.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> splashClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(splashClass, launcher).setup();
        // peek leaves the started intent queued, so getNextStartedActivity can still take it
        // below.
        TestBackend.await(() -> nextStarted() != null || splash.get().isFinishing());
        print(splash.get());

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only a LoginActivity start goes through the login branch; any other started intent is
        // used directly as the main screen.
        if (next != null && next.getComponent().getClassName().endsWith("LoginActivity")) {
            Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            print(login);
            String user = System.getProperty("app.user", "");
            // Without app.user, the run stops after printing the login screen.
            if (user.isEmpty()) {
                return;
            }
            ((EditText) login.findViewById(R.id.number_used)).setText(user);
            ((EditText) login.findViewById(R.id.nationality_driver)).setText(System.getProperty("app.password", ""));
            login.findViewById(R.id.continues).performClick();
            // Waits until the login either succeeds and finishes or shows an error bar.
            TestBackend.await(() -> login.isFinishing() || Screens.messageBar(login) != null);
            print(login);
            // A refused login ends the run.
            if (!login.isFinishing()) {
                return;
            }
            // The launcher is paused around receiveResult, as it would be behind the login screen.
            // Only the result code is passed back, with no data.
            splash.pause();
            shadowOf(splash.get()).receiveResult(next, shadowOf(login).getResultCode(), null);
            splash.resume();
            // After the result, the launcher is expected to start the next screen.
            TestBackend.await(() -> nextStarted() != null);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Nothing started means the launcher finished without opening another screen.
        if (next == null) {
            return;
        }
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Waits until the main screen shows its data or a message bar.
        TestBackend.await(() -> main.findViewById(R.id.view_data).getVisibility() == View.VISIBLE
                || Screens.messageBar(main) != null);
        for (int tab : new int[]{R.id.tabA, R.id.tabB, R.id.tabC, R.id.tabD}) {
            main.findViewById(tab).performClick();
            // Idling lets each tab's content be posted and shown before it is printed.
            shadowOf(Looper.getMainLooper()).idle();
            print(main);
        }
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        StringBuilder lines = new StringBuilder();
        collect(activity.getWindow().getDecorView(), lines);
        System.out.print(lines);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            // A fresh builder is used so the activity's lines are not printed again with the
            // dialog's.
            collect(dialog.getWindow().getDecorView(), lines = new StringBuilder());
            System.out.print(lines);
        }
    }

    private static void collect(View view, StringBuilder lines) {
        // Subtrees that are not VISIBLE are skipped entirely, including their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                // Newlines are replaced so each view's text prints as one line.
                lines.append("  ").append(text.toString().replace('\n', ' ')).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
            // "--" marks the end of a non-empty list, after its rows.
            if (view instanceof RecyclerView && group.getChildCount() > 0) {
                lines.append("  --\n");
            }
        }
    }
}

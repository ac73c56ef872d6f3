package ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Message bars in the app's colours.
 */
public class SnackbarHelper {

    public static Snackbar make(View view, String text, int backgroundColor, int textColor) {
        // LENGTH_LONG is the default here; makeWithAction overrides it.
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG)
                .setBackgroundTint(backgroundColor)
                .setTextColor(textColor);
    }

    /**
     * A bar that stays until its action is pressed, which calls the listener's onRetry.
     */
    public static Snackbar makeWithAction(View view, String text, int backgroundColor, int textColor,
                                          String actionText, int actionColor, final RetryListener listener) {
        // LENGTH_INDEFINITE keeps the bar until it is dismissed; pressing the action dismisses it
        // too.
        return make(view, text, backgroundColor, textColor)
                .setDuration(Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(actionColor)
                .setAction(actionText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener must not be null, since it is called without a check.
                        listener.onRetry();
                    }
                });
    }
}

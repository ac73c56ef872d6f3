package support;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import com.talrilor.ticket.View.TextViewSpecialPersianNumber;

/**
 * What a screen shows: its message bar, its dialog, and text as the Persian-digit views show it.
 */
public final class Screens {

    /** The text of the message bar shown on the activity, or null. */
    public static String messageBar(Activity activity) {
        // The Material Snackbar's text view. It is null when no snackbar is in the activity's
        // views.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    public static void pressMessageBarAction(Activity activity) {
        // Throws if no snackbar with an action is showing.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    }

    /** The showing dialog's message, or null. */
    public static String dialogMessage() {
        // Only the latest dialog counts; an older dialog still showing is not seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static String persian(String text) {
        // Uses the view's own conversion, so expected text matches what is displayed.
        return TextViewSpecialPersianNumber.toPersianNumbers(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

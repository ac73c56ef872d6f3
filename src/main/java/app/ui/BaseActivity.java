/*
 * Shared Activity base with helpers for screens: credentials through a static PrefsHelper, mapping
 * of server response codes to localized error text, day and timestamp conversions, and a message
 * dialog styled with the app font. It also has keyboard and focus helpers and a permission check
 * whose success on request 1000 is passed to a callback.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bazargah.app.mes.R;
import date.AbstractDate;
import date.CalendarType;
import app.prefs.PrefsHelper;
import calendar.CalendarUtils;
import com.talrilor.ticket.packages.contorller.AppController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created once at class load and shared by every instance of every subclass.
     */
    public static PrefsHelper prefs = new PrefsHelper();

    /**
     * getServerUrl
     * @return server url: the "server.url" setting when it is given, else the app's server
     */
    public String getServerUrl() {
        return System.getProperty("server.url", "https://server.example:2210/");
    }

    public String getStoredPassword() {
        return prefs.getStoredString(this, "keyMesPassword-v2");
    }

    // translate error message
    public String getErrorMessage(String responseCode) {

        // Trimming lets padded codes such as " -3 " match, and a null responseCode throws here.
        // The codes are digits, so ignoring case changes nothing.
        String code = responseCode.trim();

        if (code.equalsIgnoreCase("0")) {
            return resourceText(R.string.mes_error0);
        } else if (code.equalsIgnoreCase("-1")) {
            return resourceText(R.string.mes_error1);
        } else if (code.equalsIgnoreCase("-2")) {
            return resourceText(R.string.mes_error2);
        } else if (code.equalsIgnoreCase("-3")) {
            return resourceText(R.string.mes_error3);
        } else if (code.equalsIgnoreCase("-4")) {
            return resourceText(R.string.mes_error4);
        } else if (code.equalsIgnoreCase("-5")) {
            return resourceText(R.string.mes_error5);
        } else if (code.equalsIgnoreCase("-6")) {
            return resourceText(R.string.mes_error6);
        } else if (code.equalsIgnoreCase("-7")) {
            return resourceText(R.string.mes_error7);
        } else if (code.equalsIgnoreCase("-8")) {
            return resourceText(R.string.mes_error8);
        } else if (code.equalsIgnoreCase("-9")) {
            return resourceText(R.string.mes_error9);
        } else if (code.equalsIgnoreCase("-10")) {
            return resourceText(R.string.mes_error10);
        } else if (code.equalsIgnoreCase("-11")) {
            return resourceText(R.string.mes_error11);
        } else if (code.equalsIgnoreCase("-12")) {
            return resourceText(R.string.mes_error12);
        } else if (code.equalsIgnoreCase("-13")) {
            return resourceText(R.string.mes_error13);
        } else if (code.equalsIgnoreCase("-14")) {
            return resourceText(R.string.mes_error14);
        } else if (code.equalsIgnoreCase("-15")) {
            return resourceText(R.string.mes_error15);
        } else if (code.equalsIgnoreCase("-16")) {
            return resourceText(R.string.mes_error16);
        } else if (code.equalsIgnoreCase("-17")) {
            return resourceText(R.string.mes_error17);
        } else if (code.equalsIgnoreCase("-18")) {
            return resourceText(R.string.mes_error18);
        } else if (code.equalsIgnoreCase("-19")) {
            return resourceText(R.string.mes_error19);
        } else if (code.equalsIgnoreCase("-20")) {
            return resourceText(R.string.mes_error20);
        } else if (code.equalsIgnoreCase("-21")) {
            return resourceText(R.string.mes_error21);
        } else if (code.equalsIgnoreCase("-22")) {
            return resourceText(R.string.mes_error22);
        } else if (code.equalsIgnoreCase("-23")) {
            // Codes -24, -25 and -30 have no branch and fall through to the generic text at the
            // end.
            return resourceText(R.string.mes_error23);
        } else if (code.equalsIgnoreCase("-26")) {
            return resourceText(R.string.mes_error26);
        } else if (code.equalsIgnoreCase("-27")) {
            return resourceText(R.string.mes_error27);
        } else if (code.equalsIgnoreCase("-28")) {
            return resourceText(R.string.mes_error28);
        } else if (code.equalsIgnoreCase("-29")) {
            return resourceText(R.string.mes_error29);
        } else if (code.equalsIgnoreCase("-31")) {
            return resourceText(R.string.mes_error31);
        } else if (code.startsWith("-32")) {
            return resourceText(R.string.mes_error32).replace("nationalcodes", code.split(";")[1]);
        }

        return "Error "+code;
    }

    public String resourceText(int resourceId) {
        return getResources().getString(resourceId);
    }

    public String getStoredUserName() {
        return prefs.getStoredString(this, "keyMesUserName-v2");
    }

    public int getDisplayWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * Turns epoch milliseconds into the epoch seconds of that day's local midnight, returned as a
     * decimal string. The date from CalendarUtils is written as year/month/day and parsed back by
     * SimpleDateFormat.
     */
    public String toPersianTimestamp(long timestamp) {

        try {
            AbstractDate date = CalendarUtils.fromMillis(CalendarType.GREGORIAN, timestamp);
            String miladiDate = date.getYear() + "/" + date.getMonth() + "/" + date.getDay();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            java.util.Date mDate = sdf.parse(miladiDate);
            long toTimeStamp = mDate.getTime() / 1000;

            return String.valueOf(toTimeStamp);
        } catch (Exception e) {
            // Any failure yields this fixed text, so callers may receive either digits or this
            // date-shaped value.
            return "0000/00/00";
        }
    }

    /**
     * Overwrites both stored credentials with empty strings instead of removing the keys.
     */
    public void clearCredentials() {
        prefs.putStoredString(this, "keyMesUserName-v2", "");
        prefs.putStoredString(this, "keyMesPassword-v2", "");
    }

    public void showMessage(String message) {
        showDialog(message, false);
    }

    /**
     * Takes an unused View so it fits the signature that an XML android:onClick handler needs.
     */
    public void closePage(View view) {
        finish();
    }

    public void showDialog(String message, final boolean finishPage) {

        DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int button) {
                // Only the positive button is handled: it closes the activity when finishPage is
                // true; otherwise only the dialog closes.
                switch (button) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (finishPage)
                            finish();
                        break;
                }
            }
        };

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        Dialog dialog = dialogBuilder.setMessage(message).setPositiveButton(resourceText(R.string.ok), dialogListener).create();
        // Styling comes after show(), when the dialog's message and button views exist in its
        // window.
        dialog.show();

        // With no font at index 0, the dialog keeps its default look; the colors and sizes below
        // are applied only together with the font.
        Typeface font = AppController.getInstance().getFont(0);
        if (font != null) {
            final TextView messageText = dialog.getWindow().findViewById(android.R.id.message);
            messageText.setTypeface(font);
            messageText.setTextColor(getResources().getColor(R.color.colorGrayDark));
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels; a scaled unit
            // would scale the size twice.
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_font_size_small));

            final Button button = dialog.getWindow().findViewById(android.R.id.button1);
            button.setTypeface(font);
            button.setTextColor(getResources().getColor(R.color.colorGrayDark));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_font_size_small));
        }
    }

    public void showKeyboard(EditText editText) {
        // Failures, such as a missing input method service, are swallowed and the keyboard simply
        // does not show.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
        }
    }

    /**
     * Takes epoch seconds as a decimal string and returns the seconds at 00:00:00 of that local
     * day. Leftover milliseconds are dropped by the final division, and a non-numeric string
     * throws NumberFormatException.
     */
    public long toStartOfDay(String stringDate) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(Long.parseLong(stringDate) * 1000);
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);

        return mCalendar.getTimeInMillis() / 1000;
    }

    public long toEndOfDay(String stringDate) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(Long.parseLong(stringDate) * 1000);
        // Moves to 23:59:59, so with toStartOfDay the pair spans one local day, 86399 seconds
        // apart when the clocks do not change that day.
        mCalendar.set(Calendar.HOUR_OF_DAY, 23);
        mCalendar.set(Calendar.MINUTE, 59);
        mCalendar.set(Calendar.SECOND, 59);

        return mCalendar.getTimeInMillis() / 1000;
    }

    /**
     * Notified with true once request 1000 returns with every listed permission granted; when
     * null, the result is ignored.
     */
    private PermissionCallback permissionCallback;
    private String[] permissions;

    public boolean hasPermissions(String[] permissions) {
        // Before API 23, permissions are granted at install time, so the check passes. An empty
        // array also passes, and the loop stops at the first missing permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean avail = true;
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    avail = false;
                    break;
                }
            }
            return avail;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1000 is handled. The grant state is re-checked with
        // checkSelfPermission rather than read from grantResults, and a denial produces no
        // callback.
        switch (requestCode) {
            case 1000:
                if (hasPermissions(permissions)) {
                    if (permissionCallback != null) {
                        permissionCallback.onPermissionResult(true);
                    }
                }
                break;
        }
    }

    public void setFocus(final View view) {

        // new Handler() binds to the calling thread's looper, normally the UI thread. The 1 ms
        // delay makes requestFocus run after the current message finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
            }
        }, 1);
    }
}

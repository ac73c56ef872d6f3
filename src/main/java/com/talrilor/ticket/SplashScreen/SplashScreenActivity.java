/*
 * Runs the splash screen. onCreate sets up the views and chooses the parameters to forward, where
 * a data URI overrides the extra. onResume fetches base info, and the reply arrives in onBaseInfo
 * or onError. A required update shows a blocking dialog that leads to the store page. Otherwise
 * the support contacts are stored, dataReady is set, and the activity either opens the login
 * screen or logs in with stored credentials and opens the main screen. Network failures show a
 * snackbar whose retry action calls onRetry, which repeats the whole fetch. The first window focus
 * change slides the top layout in once.
 */
package com.talrilor.ticket.SplashScreen;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.Main.MainActivity;
import com.talrilor.ticket.View.TextViewSpecialPersianNumber;
import com.talrilor.ticket.login.LoginActivity;
import com.talrilor.ticket.packages.contorller.AppController;

import appinfo.AppInfo;
import app.login.AuthInfo;
import app.login.LoginRequest;
import app.baseinfo.BaseInfo;
import app.baseinfo.BaseInfoRequest;
import app.network.LoginListener;

import ui.RetryListener;
import ui.SnackbarHelper;

import network.ResponseError;

import app.ui.BaseActivity;

public class SplashScreenActivity extends BaseActivity implements BaseInfoRequest.BaseInfoListener,
        RetryListener {

    /**
     * Supplies the animation direction and duration read in onWindowFocusChanged.
     */
    private CustomFrameTranslation mainLayout;
    private View upLayout;
    private AppInfo appInfo;
    private BaseInfoRequest dataLoader;
    /**
     * Ensures only the first focus change animates; later focus changes, for example after a
     * dialog closes, leave upLayout alone.
     */
    private boolean animationStarted = false;
    /**
     * Gates both navigation methods. It becomes true only after base info arrives without a forced
     * update, so a forced update never navigates.
     */
    private boolean dataReady = false;
    /**
     * Forwarded to MainActivity as "ParamsDataIntent". It holds either the incoming extra or the
     * data URI string.
     */
    private String intentParams = "";


    /**
     * Passes this as both context and listener, so the reply comes back to onBaseInfo or onError.
     * Any exception thrown while starting the request is swallowed, which leaves the screen
     * waiting.
     */
    private void loadData() {
        try {
            dataLoader.fetchBaseInfo(this, this, getServerUrl(), new AppInfo().getVersionName(this));
        } catch (Exception e) {

        }
    }

    /**
     * Finishes the splash so that back from the main screen does not return here.
     */
    private void openMainScreen() {
        if (dataReady) {
            Intent myIntent = new Intent(SplashScreenActivity.this, MainActivity.class);
            myIntent.putExtra("ParamsDataIntent", intentParams); //Optional parameters
            SplashScreenActivity.this.startActivity(myIntent);
            finish();
        }
    }

    private void openLoginScreen() {
        // Unlike the main screen path, this activity is not finished: a login returns here and
        // onResume reloads data, while back on the login screen finishes it in onActivityResult.
        if (dataReady) {
            Intent myIntent = new Intent(SplashScreenActivity.this, LoginActivity.class);
            SplashScreenActivity.this.startActivityForResult(myIntent, 1);
        }
    }

    /**
     * RESULT_OK keeps the splash alive, and onResume then fetches again. Any other result, such as
     * a cancelled login, closes it. The request code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onError(ResponseError volleyError) {
        // A response with a body shows the server's message. Without a body the activity offers a
        // retry snackbar instead.
        if (volleyError.hasBody()) {
            showMessage(getErrorMessage(volleyError.getBody()));
        } else {
            SnackbarHelper.makeWithAction(findViewById(android.R.id.content),
                    resourceText(R.string.networkError), getResources().getColor(R.color.colorError),
                    getResources().getColor(R.color.colorWhite),
                    resourceText(R.string.networkRetry), getResources().getColor(R.color.colorWhite),
                    this).show();
        }
    }

    @Override
    public void onBaseInfo(BaseInfo baseInfo) {
        // The current version name is compared against the server's rules. When an update is
        // required, only the dialog appears: the store page opens from its button, and nothing
        // else proceeds.
        if (baseInfo.isUpdateRequired(new AppInfo().getVersionName(this))) {
            // In this case, force update occurred
            final Dialog alert;
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    openRatingPage();
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreenActivity.this);
            builder.setMessage(baseInfo.getAppDescription())
                    .setPositiveButton(resourceText(R.string.ok), listener);
            alert = builder.create();
            alert.show();
            // The message and button views exist only after show(), so the styling must come after
            // it. A null font 0 leaves the dialog's default look.
            Typeface type = AppController.getInstance().getFont(0);
            if (type != null) {
                TextView messageView = alert.getWindow().findViewById(android.R.id.message);
                messageView.setTypeface(type);
                messageView.setTextColor(getResources().getColor(R.color.colorGrayDark));
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_font_size_small));
                Button b = alert.getWindow().findViewById(android.R.id.button1);
                b.setTypeface(type);
                b.setTextColor(getResources().getColor(R.color.colorGrayDark));
                b.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_font_size_small));
            }
        } else {
            try {
                // The support phone and SMS are stored under fixed keys before any navigation, so
                // later screens can read them.
                prefs.putStoredString(this, "keyMesPhone-v2", baseInfo.getSupportPhone());
                prefs.putStoredString(this, "keyMesSms-v2", baseInfo.getSupportSms());
                dataReady = true;
                // With no stored user name the login screen opens directly. Otherwise a silent
                // login runs with the stored user name and password.
                if (getStoredUserName().isEmpty()) {
                    openLoginScreen();
                } else {
                    LoginRequest requester = new LoginRequest();
                    requester.login(this, new LoginListener() {
                        @Override
                        public void onError(ResponseError error) {
                            // Only HTTP 400 counts as rejected credentials and sends the user to
                            // the login screen. A null error, a missing response or any other
                            // status shows the retry snackbar, whose retry refetches base info
                            // before logging in again.
                            if (error == null || error.networkResponse == null
                                    || error.networkResponse.statusCode != 400) {
                                SnackbarHelper.makeWithAction(findViewById(android.R.id.content),
                                        resourceText(R.string.networkError), getResources().getColor(R.color.colorError),
                                        getResources().getColor(R.color.colorWhite),
                                        resourceText(R.string.networkRetry), getResources().getColor(R.color.colorWhite),
                                        SplashScreenActivity.this).show();
                            } else {
                                openLoginScreen();
                            }
                        }

                        @Override
                        public void onLoginSuccess(AuthInfo info) {
                            openMainScreen();
                        }
                    }, getServerUrl(), getStoredUserName(), getStoredPassword());
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns the full display height in pixels, used as the vertical slide distance.
     */
    public int getScreenHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        return metrics.heightPixels;
    }

    /**
     * Builds the URI from a resource prefix plus this package name and pins it to a store package.
     * If that package cannot handle it, startActivity throws, and the catch shows an install
     * error.
     */
    public void openRatingPage() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(resourceText(R.string.stringScoreAppUri) + getPackageName()));
            intent.setPackage(resourceText(R.string.stringScoreAppPackageName));
            startActivity(intent);
        } catch (Exception e) {
            SnackbarHelper.make(findViewById(android.R.id.content),
                    resourceText(R.string.stringAppErrorInstall), getResources().getColor(R.color.colorError),
                    getResources().getColor(R.color.colorWhite)).show();
        }

    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splash_layout);
        mainLayout = findViewById(R.id.layout_splash_screen_main_layout);
        upLayout = findViewById(R.id.layout_splash_screen_up_layout);
        appInfo = new AppInfo();
        TextViewSpecialPersianNumber versionView = findViewById(R.id.versionName);
        versionView.setText(Html.fromHtml("<span>"
                + resourceText(R.string.stringSplashPageVersion)
                + "</span> <span>"
                + appInfo.getVersionName(this)
                + "</span>"));
        dataLoader = new BaseInfoRequest();
        try {
            // getExtras() is null when there are no extras. The resulting exception is caught and
            // the parameters fall back to empty.
            Bundle bundle = getIntent().getExtras();
            intentParams = bundle.getString("ParamsDataIntent", "");
        } catch (Exception e) {
            intentParams = "";
        }
        try {
            // A data URI, such as one from an opened link, replaces whatever the extra supplied.
            String fullPagePath = getIntent().getDataString();
            if (fullPagePath != null) {
                intentParams = fullPagePath;
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A splash left from the login screen loads nothing more.
        if (!isFinishing()) {
            loadData();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on the first focus change, once the window is laid out and visible. Before API 12
        // the layout is simply made visible without animating.
        if (!animationStarted) {
            animationStarted = true;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
                upLayout.setVisibility(View.VISIBLE);
            } else {
                int fromY, fromX, toX, toY;
                fromX = 0;
                fromY = 0;
                toX = 0;
                toY = 0;
                // Example: topDir 1 on a 1920-pixel-high screen gives fromY = -1920 and toY = 0,
                // so the layout slides down from above over topTime ms. fillAfter keeps it at the
                // end position.
                if (mainLayout.getTopDir() == 1) {
                    fromY = -getScreenHeight();
                    toY = 0;
                } else if (mainLayout.getTopDir() == 2) {
                    fromX = getDisplayWidth();
                    toX = 0;
                } else if (mainLayout.getTopDir() == 3) {
                    fromY = getScreenHeight();
                    toY = 0;
                } else if (mainLayout.getTopDir() == 4) {
                    fromX = -getDisplayWidth();
                    toX = 0;
                }
                TranslateAnimation anim = new TranslateAnimation(fromX, toX, fromY, toY);
                anim.setDuration(mainLayout.getTopTime());
                anim.setFillAfter(true);
                upLayout.startAnimation(anim);
            }
        }
    }
}

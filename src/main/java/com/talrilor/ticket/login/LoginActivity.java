/*
 * Validates the two trimmed form fields, then swaps the form for a loading view and sends a
 * LoginRequest to getServerUrl() with this activity as its listener. The reply arrives in
 * onLoginSuccess, which stores the trimmed field values in prefs and finishes with RESULT_OK, or
 * in onError, which restores the form and shows a message. onRetry resends through requestLogin,
 * which reads the fields again rather than reusing validated values, so the current field contents
 * are what gets sent.
 */
package com.talrilor.ticket.login;

import android.os.Bundle;
import android.view.View;

import app.login.AuthInfo;
import app.login.LoginRequest;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.View.EditTextSpecial;
import com.talrilor.ticket.View.TextViewSpecial;

import ui.SnackbarHelper;
import ui.RetryListener;

import network.ResponseError;

import app.ui.BaseActivity;

import app.network.LoginListener;

/**
 * A login screen that asks for the used number and the nationality code.
 */
public class LoginActivity extends BaseActivity implements LoginListener, RetryListener {

    /**
     * Holds the form and is hidden, not removed, while loadingView is shown; showLoading and
     * hideLoading toggle the two together.
     */
    private View dataView;
    private View loadingView;
    private EditTextSpecial numberUsedField;
    private EditTextSpecial nationalityField;

    /**
     * Shows the progress UI and hides the login form.
     */
    private void showLoading() {
        dataView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        dataView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
    }


    /**
     * Attempts to sign in with the values of the login form.
     * If a field is empty or too short, the error is shown and
     * no login attempt is made.
     */
    private void attemptLogin() {
        // Exceptions anywhere in validation or in starting the request are caught and dropped.
        try {
            // Store values at the time of the login attempt.
            String numberUsed = numberUsedField.getText().toString().trim();
            String nationalityCode = nationalityField.getText().toString().trim();
            // Check for a valid numberUsed


            if (numberUsed.isEmpty()) {
                setFocus(numberUsedField);
                showKeyboard(numberUsedField);
                numberUsedField.setError(getResources().getString(R.string.stringMassageNumberUsedIsEmpty));
                return;
            } else if (numberUsed.length() < 3) {
                setFocus(numberUsedField);
                showKeyboard(numberUsedField);
                numberUsedField.setError(getResources().getString(R.string.stringMassageNumberUsedErrorLess));
                return;
            }
            // Check for a valid nationalityCode.
            if (nationalityCode.isEmpty()) {
                setFocus(nationalityField);
                showKeyboard(nationalityField);
                nationalityField.setError(getResources().getString(R.string.stringMassageNationalityCodeIsEmpty));
                return;
            } else if (nationalityCode.length() < 3) {
                setFocus(nationalityField);
                showKeyboard(nationalityField);
                nationalityField.setError(getResources().getString(R.string.stringMassageNationalityCodeErrorLess));
                return;
            }

            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            showLoading();
            requestLogin();
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(ResponseError error) {
        hideLoading();
        // A 400 status gets its own fixed message before the body is checked. Other errors show
        // the server body through getErrorMessage when there is one, or a generic network error
        // otherwise.
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 400) {
            SnackbarHelper.make(findViewById(android.R.id.content), resourceText(R.string.error_charter_api_1), getResources().getColor(R.color.colorError), getResources().getColor(R.color.colorWhite)).show();
        } else if (error.hasBody()) {
            showMessage(getErrorMessage(error.getBody()));
        } else {
            SnackbarHelper.make(findViewById(android.R.id.content), resourceText(R.string.networkError), getResources().getColor(R.color.colorError), getResources().getColor(R.color.colorWhite)).show();
        }
    }

    @Override
    public void onLoginSuccess(AuthInfo response) {
        hideLoading();

        // Values are re-read and trimmed from the fields at success time and saved under the two
        // keys shown.
        prefs.putStoredString(this, "keyMesUserName-v2", numberUsedField.getText().toString().trim());
        prefs.putStoredString(this, "keyMesPassword-v2", nationalityField.getText().toString().trim());
        setResult(RESULT_OK);
        finish();
    }

    public void requestLogin() {
        try {

            final String numberUsed = numberUsedField.getText().toString().trim();
            final String nationalityCode = nationalityField.getText().toString().trim();
            new LoginRequest().login(this, this, getServerUrl(), numberUsed, nationalityCode);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRetry() {
        // Resends with the current field values, without re-running validation or showing the
        // loading view again.
        requestLogin();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login_layout);


        // Set up the login form.
        dataView = findViewById(R.id.data_view);
        loadingView = findViewById(R.id.layout_network_loading);


        this.numberUsedField = findViewById(R.id.number_used);
        this.nationalityField = findViewById(R.id.nationality_driver);


        // The button only starts attemptLogin, and nothing is sent until both fields pass.
        TextViewSpecial loginButton = findViewById(R.id.continues);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });


    }


}

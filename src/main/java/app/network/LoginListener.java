/*
 * Adds a successful-login callback carrying AuthInfo to the request error callback.
 */
package app.network;

import app.login.AuthInfo;

public interface LoginListener extends RequestListener {
    void onLoginSuccess(AuthInfo authInfo);
}

/*
 * Reports an authorization flow's outcome: an AuthState on success, cancellation, or an error.
 */
package app.core;

import net.openid.appauth.AuthState;

public interface AuthCallback {
    void onSuccess(AuthState response);

    void onCancel();

    void onError(Throwable error);
}

package app.core;

import net.openid.appauth.c_2;

/**
 * Completion callback for an authorization flow; one of its three outcomes is reported.
 */
public interface AuthCallback {
    void onSuccess(c_2 response);

    void onCancel();

    void onError(Throwable error);
}

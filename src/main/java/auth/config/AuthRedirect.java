/*
 * A read-only view of an authorization redirect: its code, its redirect URI and its state value.
 */
package auth.config;

import android.net.Uri;

public interface AuthRedirect {
    String getAuthCode();

    Uri getRedirectUri();

    String getState();
}

/*
 * Reports login, expiry and enablement flags and a Flavor session; the nested helper combines
 * these getters.
 */
package app.contract;

import app.flavor.Flavor;

public interface AuthState {

    boolean isLoggedIn();

    boolean isExpired();

    Flavor getSession();

    boolean isEnabled();

    abstract class AuthStateHelper {
        public static boolean isAuthenticated(AuthState authState) {
            return authState.isExpired() && authState.isLoggedIn();
        }

        public static boolean hasSession(AuthState authState) {
            // This needs getSession() to return non-null; a null session throws
            // NullPointerException here.
            return authState.getSession().isActive();
        }
    }
}

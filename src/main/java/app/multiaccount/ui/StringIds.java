/*
 * Collects the multi-account string ids as compile-time int constants. Three of them share names
 * with the MultiAccountErrorType values, and the connection and unknown errors have their own ids.
 */
package app.multiaccount.ui;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * String resources of the multi-account screens: log-out confirmation and account switch errors.
 */
public final class StringIds {
    /**
     * A private constructor, so the class is never instantiated.
     */
    private StringIds() {
    }

    public static final int logoutMessage = R.string.multi_account_logout_message;
    public static final int logoutConfirmMessage = R.string.multi_account_logout_confirm_message;
    public static final int CONNECTION_ERROR = R.string.multi_account_connection_error;
    public static final int ALREADY_EXISTS_USER = R.string.multi_account_already_exists_user;
    public static final int CANNOT_SWITCH_TO_USER = R.string.multi_account_cannot_switch_to_user;
    public static final int NOT_REGISTERED_NICKNAME = R.string.multi_account_not_registered_nickname;
    public static final int UNKNOWN_ERROR = R.string.multi_account_unknown_error;
}

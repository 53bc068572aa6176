/*
 * Gathers layout resource ids for the multi-account screens. Four are fixed integer literals and
 * three come from the generated R class. The literals do not follow resource changes, so they must
 * match the resource table of the build they ship in.
 */
package app.multiaccount.ui;

import com.dalvorix.skiyaki.bitfanUser.R;

public abstract class LayoutIds {
    public static final int layoutContent = 2131558755;
    public static final int layoutEmpty = 2131558657;
    public static final int layoutError = 2131558656;
    public static final int layoutLoading = 2131558655;
    public static final int logoutDialog = R.layout.fragment_logout_dialog;
    public static final int MULTI_ACCOUNT_USER_ITEM = R.layout.item_multi_account_user;
    public static final int ADD_ACCOUNT_ITEM = R.layout.item_add_account;
}

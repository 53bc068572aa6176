/*
 * Holds a single constant copied from R, in a class that cannot be instantiated.
 */
package app.groupchat3;

/**
 * The group chat menu's layout id under the name its dialog names, pointing at the app's resources.
 */
public final class GroupChatLayoutRes {
    private GroupChatLayoutRes() {
    }

    public static final int menuDialog = com.dalvorix.skiyaki.bitfanUser.R.layout.menu_dialog;
}

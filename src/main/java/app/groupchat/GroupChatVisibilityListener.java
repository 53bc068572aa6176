/*
 * Callback reporting a visibility change as a boolean, true when visible.
 */
package app.groupchat;

public interface GroupChatVisibilityListener {
    void onVisibilityChanged(boolean visible);
}

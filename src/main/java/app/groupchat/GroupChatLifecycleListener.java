/*
 * Callback pair signalling a refresh request and a completed load.
 */
package app.groupchat;

public interface GroupChatLifecycleListener {
    void onRefresh();

    void onLoaded();
}

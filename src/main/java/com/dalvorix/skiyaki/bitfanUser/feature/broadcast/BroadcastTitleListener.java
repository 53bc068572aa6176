/*
 * Callback interface receiving the new title string whenever an implementer is notified.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public interface BroadcastTitleListener {
    void onTitleChanged(String newTitle);
}

/*
 * Listener interface whose onUnsubscribe method receives an UnsubscribeMemberActivity instance.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.UnsubscribeMemberActivity;

public interface UnsubscribeListener {
    void onUnsubscribe(UnsubscribeMemberActivity activity);
}

/*
 * Listener interface whose onItem method receives an UnsubscribeEnqueteFragment instance.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.UnsubscribeEnqueteFragment;

public interface RegisterMemberItemListener {
    void onItem(UnsubscribeEnqueteFragment fragment);
}

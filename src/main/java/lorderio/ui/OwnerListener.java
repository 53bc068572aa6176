/*
 * Listener interface whose single method, onOwner, receives an OwnerActivity instance.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerActivity;

public interface OwnerListener {
    void onOwner(OwnerActivity activity);
}

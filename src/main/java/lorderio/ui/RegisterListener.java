/*
 * Listener interface whose onRegister method receives a RegisterMemberActivity instance.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberActivity;

public interface RegisterListener {
    void onRegister(RegisterMemberActivity activity);
}

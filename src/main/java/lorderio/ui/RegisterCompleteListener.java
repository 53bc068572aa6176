/*
 * Listener interface whose onRegisterComplete method receives a RegisterMemberCompleteActivity
 * instance.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberCompleteActivity;

public interface RegisterCompleteListener {
    void onRegisterComplete(RegisterMemberCompleteActivity activity);
}

/*
 * Callback interface that receives a MemberInfoActivity through its single method.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.MemberInfoActivity;

public interface MemberInfoCallback {
    void onMemberInfo(MemberInfoActivity activity);
}

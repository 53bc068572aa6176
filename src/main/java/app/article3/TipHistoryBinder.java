/*
 * Stores the given OwnerLorderioState in the TipUserHistoryActivity's userAppModel field,
 * replacing whatever that field held before the call.
 */
package app.article3;

import app.account.api.OwnerLorderioState;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.TipUserHistoryActivity;

public abstract class TipHistoryBinder {
    public static void bindTipHistory(TipUserHistoryActivity tipUserHistoryActivity, OwnerLorderioState ownerLorderioState) {
        tipUserHistoryActivity.userAppModel = ownerLorderioState;
    }
}

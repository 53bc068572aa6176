/*
 * A one-method callback, usable as a lambda, that receives a TipUserHistoryActivity through
 * onTipHistoryLoaded.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.TipUserHistoryActivity;

public interface TipHistoryListener {
    void onTipHistoryLoaded(TipUserHistoryActivity tipUserHistoryActivity);
}

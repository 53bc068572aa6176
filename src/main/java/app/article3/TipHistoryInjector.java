/*
 * Has a single method: the implementing component fills the tip history activity's injected
 * members in one call.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.TipHistoryActivity;

/** Implemented by the activity component that injects TipHistoryActivity's members (the graph's Z6.e_2.l). */
public interface TipHistoryInjector {
    void injectTipHistory(TipHistoryActivity activity);
}

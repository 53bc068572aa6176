/*
 * Has a single method: the component sets the SNS link activity's injected members in one call.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsLinkActivity;

/** Implemented by the activity component that injects SnsLinkActivity's members (the graph's Z6.e_2.f). */
public interface SnsLinkInjector {
    void injectSnsLink(SnsLinkActivity activity);
}

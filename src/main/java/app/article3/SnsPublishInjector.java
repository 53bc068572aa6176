/*
 * Has a single method: the implementing component fills the SNS publish activity's injected
 * members in one call.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsPublishActivity;

/** Implemented by the activity component that injects SnsPublishActivity's members (the graph's Z6.e_2.z). */
public interface SnsPublishInjector {
    void injectSnsPublish(SnsPublishActivity activity);
}

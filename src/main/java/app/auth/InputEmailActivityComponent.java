/*
 * Has a single inject call that fills the email input activity's injected members from the
 * activity graph.
 */
package app.auth;

import com.dalvorix.skiyaki.bitfanUser.feature.login.InputEmailActivity;

/** What InputEmailActivity's Hilt base casts its activity graph to (Hilt's InputEmailActivity_GeneratedInjector). */
public interface InputEmailActivityComponent {
    void inject(InputEmailActivity activity);
}

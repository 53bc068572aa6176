/*
 * Has a single inject call that fills the password input activity's injected members from the
 * activity graph.
 */
package app.auth;

import com.dalvorix.skiyaki.bitfanUser.feature.login.InputPasswordActivity;

/** What InputPasswordActivity's Hilt base casts its activity graph to (Hilt's InputPasswordActivity_GeneratedInjector). */
public interface InputPasswordActivityComponent {
    void inject(InputPasswordActivity activity);
}

/*
 * Has a single inject call that fills the password reset activity's injected members from its
 * graph.
 */
package app.auth;

import com.dalvorix.skiyaki.bitfanUser.feature.login.ResetPasswordActivity;

/** What ResetPasswordActivity's Hilt base casts its activity graph to (Hilt's ResetPasswordActivity_GeneratedInjector). */
public interface ResetPasswordActivityComponent {
    void inject(ResetPasswordActivity activity);
}

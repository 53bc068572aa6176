/*
 * Has a single inject call that fills the sign-up activity's injected members from its graph.
 */
package app.auth;

import com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpActivity;

/** What SignUpActivity's Hilt base casts its activity graph to (Hilt's SignUpActivity_GeneratedInjector). */
public interface SignUpActivityComponent {
    void inject(SignUpActivity activity);
}

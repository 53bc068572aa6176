/*
 * Has a single inject call that fills the email sign-up activity's injected members from its
 * graph.
 */
package app.auth;

import com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpEmailActivity;

/** What SignUpEmailActivity's Hilt base casts its activity graph to (Hilt's SignUpEmailActivity_GeneratedInjector). */
public interface SignUpEmailActivityComponent {
    void inject(SignUpEmailActivity activity);
}

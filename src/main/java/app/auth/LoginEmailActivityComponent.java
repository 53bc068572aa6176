/*
 * Has a single inject call that fills the email login activity's injected members from its graph.
 */
package app.auth;

import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginEmailActivity;

/** What LoginEmailActivity's Hilt base casts its activity graph to (Hilt's LoginEmailActivity_GeneratedInjector). */
public interface LoginEmailActivityComponent {
    void inject(LoginEmailActivity activity);
}

/*
 * Has a single inject call that fills the login activity's injected members from its graph.
 */
package app.auth;

import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginActivity;

/** What LoginActivity's Hilt base casts its activity graph to (Hilt's LoginActivity_GeneratedInjector). */
public interface LoginActivityComponent {
    void inject(LoginActivity activity);
}

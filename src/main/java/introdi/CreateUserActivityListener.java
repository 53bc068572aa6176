/*
 * Lets CreateUserActivity's Hilt base inject the activity by casting its graph to this type.
 */
package introdi;

import com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserActivity;

/** What CreateUserActivity's Hilt base casts its activity graph to (Hilt's CreateUserActivity_GeneratedInjector). */
public interface CreateUserActivityListener {
    void onCreateUserReady(CreateUserActivity activity);
}

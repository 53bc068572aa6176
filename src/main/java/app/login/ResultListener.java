/*
 * Declares a single method that receives a TwitterSession result.
 */
package app.login;

import session.TwitterSession;

public interface ResultListener {
    void onResult(TwitterSession result);
}

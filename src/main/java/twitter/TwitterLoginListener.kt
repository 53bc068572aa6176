/*
 * Receives the TwitterSession once the X sign-in that the screen started finishes.
 */
package twitter

import app.twitter.TwitterSession

/** A screen that starts X (Twitter) sign-in and takes the signed-in account back from it. */
interface TwitterLoginListener {
    fun onTwitterResult(session: TwitterSession)
}

/*
 * Holds the optional linked Facebook, Instagram and YouTube accounts and works out whether the
 * Instagram and YouTube accounts have contents. A missing account counts as having none.
 */
package app.article2

import app.common.util.orFalse

data class ExternalService(
        val facebook: Facebook?,
        val instagram: Instagram?,
        val youtube: Youtube?) {
    /**
     * A missing Instagram account yields false through orFalse().
     */
    val hasInstagramContents: Boolean
        get() = instagram?.hasContents.orFalse()

    /**
     * Gives false both when youtube is null and when its existsContents is false.
     */
    val hasYoutubeContents: Boolean
        get() = youtube?.hasContents.orFalse()

    data class Youtube(
            val uid: String,
            val screenName: String,
            val channelCode: String,
            val accountId: String,
            val permalink: String,
            val existsContents: Boolean) {
        // Only mirrors existsContents; the parent reads it through a null-safe call.
        val hasContents: Boolean
            get() = existsContents
    }

    data class Instagram(
            val uid: String,
            val username: String,
            val accountId: String,
            val permalink: String,
            val existsContents: Boolean) {
        /**
         * Same mirroring as in Youtube, read through ExternalService.hasInstagramContents.
         */
        val hasContents: Boolean
            get() = existsContents
    }

    /**
     * Has no hasContents, so ExternalService offers no contents check for Facebook.
     */
    data class Facebook(
            val uid: String,
            val username: String,
            val pageName: String,
            val accountId: String,
            val permalink: String,
            val existsContents: Boolean)
}

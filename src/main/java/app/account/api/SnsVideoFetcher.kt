/*
 * Fetches video information for an id from the user API and maps it to an SnsVideo.
 */
package app.account.api

import app.api.BitfanUserApi
import app.mapper.toSnsVideo
import model.SnsVideo

class SnsVideoFetcher(
    private val api: BitfanUserApi
) {

    suspend fun fetchSnsVideo(id: String): SnsVideo {
        return toSnsVideo(api.getSnsVideoInformation(id))
    }
}

package app.account.api

import app.api.BitfanUserApi
import app.mapper.SnsVideoMapper

class SnsVideoFetcher(
    private val api: BitfanUserApi
) {

    /**
     * Fetches video information by id and maps it into one video.
     */
    suspend fun fetchSnsVideo(id: String): SnsVideo {
        return SnsVideoMapper.toSnsVideo(api.getSnsVideoInformation(id))
    }
}

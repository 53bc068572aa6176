package app.account.api

import app.api.BitfanUserApi
import app.mapper.SnsLinkMapper

class SnsLinkFetcher(
    private val api: BitfanUserApi
) {

    /**
     * Maps the stock external providers into links.
     */
    suspend fun fetchSnsLink(): List<SnsLink> {
        return SnsLinkMapper.toSnsLinks(api.getStockExternalProviders())
    }
}

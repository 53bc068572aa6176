/*
 * Fetches the stock's external providers from the user API and maps them to SnsLinks.
 */
package app.account.api

import app.api.BitfanUserApi
import app.mapper.toSnsLinks
import app.sns.SnsLinks

class SnsLinkFetcher(
    private val api: BitfanUserApi
) {

    suspend fun fetchSnsLink(): SnsLinks {
        return toSnsLinks(api.getStockExternalProviders())
    }
}

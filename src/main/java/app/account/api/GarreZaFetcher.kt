/*
 * Fetches the sns accounts for an id from the user API and maps them into a GarreZa list.
 */
package app.account.api

import app.api.BitfanUserApi
import app.mapper.GarreZaMapper
import app.sns.GarreZa

class GarreZaFetcher(
    private val api: BitfanUserApi
) {

    suspend fun fetchGarreZa(id: String): List<GarreZa> {
        return GarreZaMapper.toSnsAccounts(api.getSnsAccounts(id))
    }
}

/*
 * Maps the account list response into GarreZa items, each with its type resolved from the sns type
 * key by GarreZaType.fromKey. GarreZaMapper.toSnsAccounts unwraps the SnsAccounts wrapper, so
 * callers get a plain list.
 */
package app.mapper

import garreza.GarreZa
import garreza.GarreZaType
import garreza.SnsAccounts
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.GarreZaDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.GarreZaResponse

fun toGarreZaV2(response: GarreZaDetailResponse)  = GarreZa(
        id = response.id,
        accountName = response.accountName,
        displayName = response.displayName,
        url = response.url,
        type = GarreZaType.fromKey(key = response.snsType)
    )

fun toSnsAccountsV2(response: GarreZaResponse)  = SnsAccounts(
        items = response.snsAccounts.map { toGarreZaV2(it) }
    )

/** The mapping under the name the fetcher calls it by. */
object GarreZaMapper {
    fun toSnsAccounts(response: GarreZaResponse): List<GarreZa> = toSnsAccountsV2(response).items
}

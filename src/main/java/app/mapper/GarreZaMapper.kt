package app.mapper

import garreza.GarreZa
import garreza.GarreZaType
import garreza.SnsAccounts
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.GarreZaDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.GarreZaResponse

/**
 * screenName is filled from displayName, not from a screen-name field.
 */
fun toGarreZaV2(response: GarreZaDetailResponse)  = GarreZa(
        id = response.id,
        accountName = response.accountName,
        screenName = response.displayName,
        accountUrl = response.url,
        snsType = GarreZaType.findByKey(key = response.snsType)
    )

/**
 * Accounts keep the order of the response list. An empty list gives an empty SnsAccounts.
 */
fun toSnsAccountsV2(response: GarreZaResponse)  = SnsAccounts(
        items = response.snsAccounts.map { toGarreZaV2(it) }
    )

/*
 * Maps the stock external providers list into SnsLinks, each link keeping its screen name and a
 * type found by SnsLinkType.findByKey.
 */
package app.mapper

import app.sns.SnsLink
import app.sns.SnsLinkType
import app.sns.SnsLinks
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.SnsLinkDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.SnsLinkResponse

fun toSnsLinks(response: SnsLinkResponse) = SnsLinks(
    items = response.stockExternalProviders.map { toSnsLink(it) }
)

fun toSnsLink(response: SnsLinkDetailResponse) = SnsLink(
    screenName = response.screenName,
    type = SnsLinkType.findByKey(key = response.type)
)

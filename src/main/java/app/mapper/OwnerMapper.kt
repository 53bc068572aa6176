/*
 * Builds ChannelOwner, owner lists, paged related-user lists and external service links from owner
 * responses. toOwner is the base: toOwnerSummary copies its result with a translation from the
 * wrapping response, and toOwners maps each owner through it. Nested data goes through toStock and
 * toRelatedUser from the other mapper files, and OwnerMapper only forwards to the top-level
 * functions.
 */
package app.mapper

import app.article2.ChannelOwner
import app.article2.CountryCode
import app.article2.ExternalService
import app.article2.OwnerList
import app.currency.TranslateResult
import com.dalvorix.skiyaki.bitfanUser.network.tip.TipAndCountResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.FollowerAndCountResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnersResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.ExternalServiceResponse
import app.models.related.RelatedUserPage

/**
 * The country string is looked up through CountryCode.findByCode, the on-air flag becomes
 * isBroadcastStreaming, and the stock goes through toStock, so every nested stock object must be
 * present. translateResult starts as an empty TranslateResult; toOwnerSummary is what replaces it.
 */
fun toOwner(response: OwnerDetailResponse) = ChannelOwner(
    id                           = response.id,
    code                         = response.code,
    name                         = response.name,
    description                  = response.description,
    country                      = CountryCode.findByCode(code = response.country),
    language                     = response.language,
    thumbnailUrl                 = response.thumbnailUrl,
    followerCount                = response.followerCount,
    followed                     = response.followed,
    isBroadcastStreaming         = response.nowOnAirFlag,
    stock                        = toStock(response.stock),
    translateResult              = TranslateResult(),
    activeChatroomCount          = response.activeChatroomCount
)

fun toOwnerSummary(response: OwnerResponse): ChannelOwner {
    // copy keeps every field built by toOwner except translateResult, which comes from the
    // wrapping response rather than from the owner detail.
    return toOwner(response.owner).copy(translateResult = response.translateResult.toTranslateResult())
}

/**
 * The response's meta is converted by toMeta and kept next to the mapped owners.
 */
fun toOwners(response: OwnersResponse): OwnerList {
    return OwnerList(ownerList = response.owners.map { toOwner(it) }, metaInfo = response.meta.toMeta())
}

/**
 * totalCount is taken from the response, not counted from the mapped users.
 */
fun toTipAndCount(response: TipAndCountResponse) : RelatedUserPage {
    return RelatedUserPage(
        users = response.users.map { toRelatedUser(it) },
        totalCount = response.totalCount
    )
}

/**
 * Same shape as toTipAndCount, but the users come from the followers list.
 */
fun toFollowerAndCount(response: FollowerAndCountResponse) : RelatedUserPage {
    return RelatedUserPage(
        users = response.followers.map { toRelatedUser(it) },
        totalCount = response.totalCount
    )
}

/**
 * Each account is built only when its detail object is non-null; its contents flag comes from the
 * response's have_*_contents flags.
 */
fun ExternalServiceResponse.toExternalService() = ExternalService(
    facebook = facebook?.let {
        ExternalService.Facebook(it.uid, it.username, it.pageName, it.accountId, it.permalink, haveFacebookContents)
    },
    instagram = instagram?.let {
        ExternalService.Instagram(it.uid, it.username, it.accountId, it.permalink, haveInstagramContents)
    },
    youtube = youtube?.let {
        ExternalService.Youtube(it.uid, it.screenName, it.channelCode, it.accountId, it.permalink, haveYoutubeContents)
    },
)

/**
 * JvmName gives this extension its own JVM name, since it and toOwner(response) sit top-level in
 * one file and would otherwise compile to the same static signature.
 */
@JvmName("ownerOf")
fun OwnerDetailResponse.toOwner() = toOwner(this)

/** The owner mappings under the names the repositories call them by. */
object OwnerMapper {
    // Each member names the top-level function by its package; an unqualified call would resolve
    // to the member itself and recurse.
    fun toOwnerSummary(response: OwnerResponse) = app.mapper.toOwnerSummary(response)
    fun toOwners(response: OwnersResponse) = app.mapper.toOwners(response)
    fun toTipAndCount(response: TipAndCountResponse) = app.mapper.toTipAndCount(response)
    fun toFollowerAndCount(response: FollowerAndCountResponse) = app.mapper.toFollowerAndCount(response)
    fun toExternalService(response: ExternalServiceResponse) = response.toExternalService()
}

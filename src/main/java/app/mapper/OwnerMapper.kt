package app.mapper

import app.article2.ChannelOwner
import app.article2.CountryCode
import app.article2.ExternalServices
import app.article2.OwnerList
import app.currency.TranslateResult
import com.dalvorix.skiyaki.bitfanUser.network.tip.TipAndCountResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.FollowerAndCountResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnersResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.ExternalServiceDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.ExternalServiceResponse
import relateduser.RelatedUserPage

/**
 * Builds the owner with an empty TranslateResult. Only toOwnerSummary fills it in, from the
 * wrapping OwnerResponse, so any other caller gets an untranslated owner.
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
    nowOnAirFlag                 = response.nowOnAirFlag,
    stock                        = toStock(response.stock),
    translateResult              = TranslateResult(),
    activeChatroomCount          = response.activeChatroomCount
)

fun toOwnerSummary(response: OwnerResponse): ChannelOwner {
    // copy keeps every field from toOwner and swaps only translateResult, so a new owner field
    // belongs in toOwner and not here.
    return toOwner(response.owner).copy(translateResult = toTranslateResult(response.translateResult))
}

/**
 * Owners keep the order of the response list. Each one goes through toOwner, so list items never
 * carry a translation result.
 */
fun toOwners(response: OwnersResponse): OwnerList {
    return OwnerList(items = response.owners.map { toOwner(it) }, meta = toMeta(response.meta))
}

/**
 * totalCount comes from the server and is not the size of relatedUserList, so it can be larger
 * than one page of users.
 */
fun toTipAndCount(response: TipAndCountResponse) : RelatedUserPage {
    return RelatedUserPage(
        relatedUserList = response.users.map { toRelatedUser(it) },
        totalCount = response.totalCount
    )
}

/**
 * Same shape as toTipAndCount, but it reads followers instead of users. totalCount is taken as
 * sent, not counted.
 */
fun toFollowerAndCount(response: FollowerAndCountResponse) : RelatedUserPage {
    return RelatedUserPage(
        relatedUserList = response.followers.map { toRelatedUser(it) },
        totalCount = response.totalCount
    )
}

/**
 * YouTube maps screenName from screenName and accountName from displayName. Facebook instead reads
 * accountName and facebookScreenName, so the fields are not interchangeable between the three
 * mappers.
 */
private fun toThirdExternalService(response: ExternalServiceDetailResponse, active: Boolean): ExternalServices.YoutubeAccount {
    return ExternalServices.YoutubeAccount(
        id            = response.accountId,
        accountName   = response.displayName,
        screenName    = response.screenName,
        thumbnailUrl  = response.imageUrl,
        status        = response.status,
        active        = active
    )
}

/**
 * Each account is built only when its detail object is non-null. A missing detail gives a null
 * account whatever its enabled flag says, and the flag only sets active on an account that exists.
 */
fun ExternalServiceResponse.toExternalService() = ExternalServices(
    facebookAccount = facebook?.let { toFirstExternalService(it, facebookEnabled) },
    instagramAccount = instagram?.let { toSecondExternalService(it, instagramEnabled) },
    youtubeAccount = youtube?.let { toThirdExternalService(it, youtubeEnabled) }
)

private fun toFirstExternalService(response: ExternalServiceDetailResponse, active: Boolean): ExternalServices.FacebookAccount {
    return ExternalServices.FacebookAccount(
        id            = response.accountId,
        accountName   = response.accountName,
        screenName    = response.facebookScreenName,
        thumbnailUrl  = response.imageUrl,
        status        = response.status,
        active        = active
    )
}

/**
 * Instagram passes no screenName, so InstagramAccount takes its own default for that field if it
 * has one.
 */
private fun toSecondExternalService(response: ExternalServiceDetailResponse, active: Boolean): ExternalServices.InstagramAccount {
    return ExternalServices.InstagramAccount(
        id            = response.accountId,
        accountName   = response.accountName,
        thumbnailUrl  = response.imageUrl,
        status        = response.status,
        active        = active
    )
}

/*
 * Maps fan club data: courses, the member-side lorderio, and the owner's settings, social links
 * and role. Every course here goes through the CourseResponse.toCourse extension. It turns the
 * open date from AppDate milliseconds into seconds by dividing by 1000, and it wraps the store
 * product code in SubscriptionProductId. The top-level toLorderio reads nested fields, such as the
 * feed stock's default icon image and the survey's enabled flag and app URL, and a null
 * publishedAt stays a null date. LorderioMapper wraps that function and adds the owner-side
 * mappings.
 */
package app.mapper

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.LorderioFeed
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.LorderioPublishedState
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Survey
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.SubscriptionProductId
import com.dalvorix.skiyaki.bitfanUser.network.user.lorderio.LorderioDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.CourseResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.ConnectionDataResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.CoursesResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerLorderioDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerSnsLinkConnectionResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.StockRoleResponse
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleMenu
import app.article2.OwnerSnsLink
import app.article2.OwnerSnsLinks
import app.article2.SnsType
import app.locale.AppLanguage

/**
 * A course as the API gives it. A course that is not free is a paid one; the store product is the
 * Google one. An empty open date gives 0.
 */
fun CourseResponse.toCourse(): Course = Course(
    id = id,
    code = disclosureScopeCode,
    published = published,
    tier = tier,
    openDateUnixSec = if (openDatetime.isEmpty()) 0 else AppDate(openDatetime).timeMillis / 1000,
    name = name,
    description = descriptionForApp,
    sanitizedDescription = sanitizedDescription,
    image = image,
    availablePaymentWithApp = availablePaymentWithApp,
    memberStatus = memberStatus,
    closeAt = closeAt,
    paid = !freeMembership,
    productId = SubscriptionProductId(appProductCode.google),
)

/**
 * A fan club (lorderio) as the API gives it, with its courses in the order given.
 */
fun toLorderio(response: LorderioDetailResponse): Lorderio = Lorderio(
    id = response.id,
    name = response.name,
    feedOwnerCode = response.feedOwnerCode,
    officialUrl = response.officialUrl,
    followStatus = response.followStatus,
    enableTip = response.bitfanTipFlag,
    showTipRanking = response.isDisplayedTip,
    showFanList = response.isDisplayedFollower,
    courses = Courses(response.courses.map { it.toCourse() }),
    description = response.description,
    subdomain = response.subdomainName,
    publishedState = LorderioPublishedState.fromKey(response.publishedStatus),
    publishedDate = response.publishedAt?.let { AppDate(it) },
    survey = Survey(response.existSurvey.enabled, response.existSurvey.appUrl),
    stockStatus = response.stock.status,
    optionalName = response.optionalName,
    feed = LorderioFeed(response.feed.code, response.feed.stock.iconImage.default),
    isUserBanned = response.isUserBanned,
)

/**
 * The owner-side mappings, called as LorderioMapper.x by the repositories.
 */
object LorderioMapper {
    // Calls the top-level function by its full name. An unqualified toLorderio here would resolve
    // to this member itself and recurse without end.
    fun toLorderio(response: LorderioDetailResponse): Lorderio = app.mapper.toLorderio(response)

    // Courses keep the response order, and an empty course list gives an empty Courses.
    fun toCourses(response: CoursesResponse): Courses = Courses(response.courses.map { it.toCourse() })

    // The language key goes through AppLanguage.findByKey and the published state through
    // LorderioPublishedState.fromKey. publishedDate is null when publishedAt is null. Menus keep
    // only each menu's id and name.
    fun toOwnerLorderio(response: OwnerLorderioDetailResponse): OwnerLorderio = OwnerLorderio(
        name = response.name,
        description = response.description,
        subdomainName = response.subdomainName,
        iconImage = response.iconImage,
        movieCapacity = response.movieCapacity,
        menus = response.menus.map { ArticleMenu(it.id, it.name) },
        feedOwnerCode = response.feedOwnerCode,
        stock = toStock(response.stock),
        enableTip = response.bitfanTipFlag,
        showTipRanking = response.isDisplayedTip,
        showFanList = response.isDisplayedFollower,
        language = AppLanguage.findByKey(response.language),
        publishedState = LorderioPublishedState.fromKey(response.publishedStatus),
        publishedDate = response.publishedAt?.let { AppDate(it) },
        hasMember = response.hasMember,
        enableTwitterPost = response.hasTwitterWriteProvider,
    )

    // Each connection is tagged with a SnsType chosen by the field it is read from, not by any
    // value in the response.
    fun toSnsLinks(response: OwnerSnsLinkConnectionResponse): OwnerSnsLinks = OwnerSnsLinks(
        instagram = response.instagram.toOwnerSnsLink(SnsType.Instagram),
        youtube = response.youtube.toOwnerSnsLink(SnsType.Youtube),
    )

    // Private, so this conversion is only reachable inside LorderioMapper.
    private fun ConnectionDataResponse.toOwnerSnsLink(type: SnsType) =
        OwnerSnsLink(type = type, id = id, screenName = screenName, connected = connected)

    // The answer is the role's subowner policy flag alone. No other role field is read.
    fun isStockOwner(response: StockRoleResponse): Boolean = response.role.policies.subowner
}

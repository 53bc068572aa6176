/*
 * Converts article-related network responses into the app's models: article details, paged and
 * time-paged article lists, tip messages, media and owner-side article details. List converters
 * map each element through the single-item converters and convert their meta alongside. Detail
 * conversion builds the whole Article first and then recomputes its disclosure scope, because that
 * step reads the already-mapped restrictCourses.
 */
package app.mapper

import app.article.Article
import app.article.ArticleTips
import app.article.Articles
import app.article.ChannelType
import app.article.Tip
import app.article.TipMessage
import app.article.TimeMetaArticles
import app.article.Media
import app.article.TimeMeta
import com.dalvorix.skiyaki.bitfanUser.network.TimeMetaResponse
import com.dalvorix.skiyaki.bitfanUser.network.contents.MediaResponse
import app.article2.MediaType
import app.article2.OwnerArticle
import app.article2.PostState
import app.article2.PublishedStatus
import app.article2.VideoPlatform
import app.campaign.CampaignId
import app.common.util.orDefault
import app.common.util.toLongOrZero
import app.currency.ListPage
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleMenu
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerInfo
import com.dalvorix.skiyaki.bitfanUser.network.contents.ArticleDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.contents.ArticleResponse
import com.dalvorix.skiyaki.bitfanUser.network.contents.ArticlesResponse
import com.dalvorix.skiyaki.bitfanUser.network.contents.TimeMetaArticlesResponse
import com.dalvorix.skiyaki.bitfanUser.network.feed.contents.ArticleTipsResponse
import com.dalvorix.skiyaki.bitfanUser.network.feed.contents.TipMessageDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.feed.contents.TipMessageResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.ArticleMenuResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerArticleDetailResponse

/**
 * Gives the effective disclosure scope. When the stored scope is an OwnerInfo, the restrict course
 * with the same code supplies the scope, and the OwnerInfo itself is passed to orDefault as the
 * fallback. Any other scope is returned unchanged.
 */
fun Article.toDisclosureScope(): DisclosureScope {
    val disclosureScope = disclosureScope
    if (disclosureScope is OwnerInfo) {
        // course is null when no course in restrictCourses has this code, so
        // course?.disclosureScope is then null too.
        val course = restrictCourses.findByCode(disclosureScope.code)
        return (course?.disclosureScope).orDefault(disclosureScope)
    }

    return disclosureScope
}

/**
 * viaId goes through toLongOrZero, via through ChannelType.fromKey, each media item through
 * toMedia, and restrictCourses are wrapped in Courses, all before the scope is resolved.
 */
fun ArticleDetailResponse.toArticle(): Article {
    val article = Article(
        id = id,
        owner = owner.toOwner(),
        viaId = viaId.toLongOrZero(),
        via = ChannelType.fromKey(via),
        viaName = viaName,
        viaUrl = viaUrl,
        contentType = contentType,
        title = title,
        body = body,
        sanitizedBody = sanitizedBody,
        permanentUrl = permanentUrl,
        imageUrl = imageUrl,
        publishedAt = AppDate(publishedAt),
        disclosureScope = DisclosureScope.fromCode(disclosureScopeCode),
        isLiked = isContentLiked,
        likeCount = contentLikeCount,
        tipCount = tipCount,
        commentCount = commentCount,
        language = language,
        displayLanguage = displayLanguage,
        translatedLanguages = translatedLanguages.toMutableList(),
        authorized = authorized,
        medias = medias.map { it.toMedia() },
        commentPermission = commentPermission,
        webEdited = webEdited,
        subTags = subTags,
        restrictCourses = Courses(restrictCourses.map { it.toCourse() }),
    )

    // toDisclosureScope runs on the built Article so it can look up the mapped restrictCourses;
    // copy keeps every other field as mapped above.
    return article.copy(disclosureScope = article.toDisclosureScope())
}

/**
 * Converts the wrapped content with toArticle and adds only the converted translation result on
 * top.
 */
fun ArticleResponse.toArticleWithBody(): Article {
    return content.toArticle().copy(
        translateResult = translateResult.toTranslateResult()
    )
}

fun ArticleMenuResponse.toArticleMenu(): ArticleMenu {
    return ArticleMenu(
        id = id,
        name = name,
    )
}

/**
 * Each tip is converted by the private toTipMessage, and the meta is converted separately.
 */
fun ArticleTipsResponse.toArticleTips(): ArticleTips {
    return ArticleTips(
        tips = tips.map { it.toTipMessage() },
        meta = this.meta.toMeta()
    )
}

/**
 * The article list and its paging meta are converted independently; an empty contents list gives
 * an empty articles list.
 */
fun ArticlesResponse.toArticles(): Articles {
    return Articles(
        articles = contents.map { it.toArticle() },
        meta = meta.toMeta()
    )
}

/**
 * Only showEndDatetime is checked for emptiness, so an empty end gives null while
 * showStartDatetime is always parsed. contentType and movieType are resolved through findByKey,
 * and twitterPostStatus through PostState.fromKey.
 */
fun OwnerArticleDetailResponse.toOwnerArticleDetail(): OwnerArticle {
    return OwnerArticle(
        id = contentId,
        publishedStatus = PublishedStatus.fromKey(publishedStatus),
        menuId = menuId,
        menuName = menuName,

        contentUrl = contentUrl,
        title = contentTitle,
        serviceType = serviceType,

        updatedDate = AppDate(updatedDate),
        showStartDate = AppDate(showStartDatetime),
        showEndDate = if (showEndDatetime.isNotEmpty()) AppDate(showEndDatetime) else null,

        previewImageUrl = previewImageUrl,
        previewMovieUrl = previewMovieUrl,
        previewDescription = previewDescription,
        description = description,
        contentType = MediaType.findByKey(contentType),
        videoType = VideoPlatform.findByKey(movieType),

        scopeType = scopeType,
        commentPermission = commentPermission,
        webEdited = webEdited,

        twitterPostStatus = PostState.fromKey(twitterPostStatus),
        tagList = tagList,

        disclosureScope = DisclosureScope.fromCode(disclosureScopeCode)
    )
}


/**
 * newStart is passed to toTimeMeta as its limit. With newStart 20, a page of 20 articles reports a
 * next page and a page of 7 does not.
 */
fun TimeMetaArticlesResponse.toTimeMetaArticles(page: ListPage, newStart: Int): TimeMetaArticles {
    return TimeMetaArticles(
        articles = this.articles.map { it.toArticle() },
        meta = this.meta.toTimeMeta(page, newStart)
    )
}


/**
 * The campaign id is wrapped by CampaignId.create, and the message detail goes through
 * toTipMessageDetail.
 */
private fun TipMessageResponse.toTipMessage(): Tip =
    Tip(
        tipCount = tipCount,
        createdAt = AppDate(createdAt),
        user = user.toRelatedUser(),
        message = message.toTipMessageDetail(),
        campaignId = CampaignId.create(campaignId),
    )

private fun TipMessageDetailResponse.toTipMessageDetail(): TipMessage =
    TipMessage(
        body = body,
        showStatus = showStatus,
    )

private fun MediaResponse.toMedia(): Media =
    Media(
        mediaType = app.article.MediaType.fromType(mediaType),
        url = url,
        imageUrl = imageUrl,
        html = html,
    )

/**
 * The next request goes on from the oldest article of this page (its publish time and id); a page
 * shorter than the limit is the last one.
 */
private fun TimeMetaResponse.toTimeMeta(page: ListPage, limit: Int): TimeMeta =
    TimeMeta(
        page = page,
        isEmpty = page.isFirstPage() && currentCount == 0,
        hasNextPage = currentCount >= limit,
        publishedAtUnixSec = minPublishedAt,
        id = lastId,
    )

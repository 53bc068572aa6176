/*
 * Keeps an in-memory cache of articles, channel owners and broadcasts, along with two staleness
 * flags that tell callers when their article or broadcast lists need reloading. Callers store
 * items with the cache* methods and later compare fresh server items against the cached ones with
 * isArticleChanged and isOwnerChanged. Changing a follow state through setOwnerState raises both
 * staleness flags. Each consumer lowers its own flag with clearArticlesStale or
 * clearBroadcastsStale once it has refreshed. The set* methods edit cached articles in place, so
 * the next change check compares against the edited values.
 */
package app.core

import app.article.Article
import app.article2.ChannelOwner
import app.broadcast.Broadcast

object ContentCache {
    /**
     * Raised by flagAllStale, and lowered only by clear or by clearArticlesStale.
     */
    private var articlesStale = false
    private var broadcastsStale = false
    /**
     * Keyed by Article.id. A later cacheArticle call with the same id replaces the entry.
     */
    private val articlesById = mutableMapOf<Long, Article>()
    private val ownersById = mutableMapOf<Long, ChannelOwner>()
    /**
     * Keyed by urlToken rather than a numeric id.
     */
    private val broadcastsById = mutableMapOf<String, Broadcast>()

    val isArticlesStale: Boolean
        get() = articlesStale

    val isBroadcastsStale: Boolean
        get() = broadcastsStale

    private fun flagAllStale() {
        articlesStale = true
        broadcastsStale = true
    }

    fun cacheArticle(article: Article) {
        // Stores the result of copy() instead of the caller's instance, so later edits to the
        // argument do not reach the cache through this entry.
        articlesById[article.id] = article.copy()
    }

    fun cacheBroadcast(broadcast: Broadcast) {
        broadcastsById[broadcast.urlToken] = broadcast.copy()
    }

    fun updateOwnerFromBroadcast(ownerId: Long, broadcast: Broadcast) {
        // Does nothing for an owner that is not cached, so cacheOwner must run first for the flag
        // to stick.
        ownersById[ownerId]?.let { it.isBroadcastStreaming = broadcast.isOnAir }
    }

    /**
     * With resetBroadcastState false, an owner that is already cached keeps its old
     * isBroadcastStreaming. For example, cached true plus incoming false stays true. With
     * resetBroadcastState true, the incoming value is used instead.
     */
    fun cacheOwner(owner: ChannelOwner, resetBroadcastState: Boolean = false) {
        val copy = owner.copy()
        val existingStreaming = ownersById[owner.id]?.isBroadcastStreaming
        // Unless a reset is requested, carry the cached streaming state over to the new copy
        if (!resetBroadcastState && existingStreaming != null) {
            copy.isBroadcastStreaming = existingStreaming
        }
        ownersById[owner.id] = copy
    }

    fun cacheOwners(owners: List<ChannelOwner>, resetBroadcastState: Boolean = false) {
        for (owner in owners) {
            cacheOwner(owner, resetBroadcastState)
        }
    }

    /**
     * Both staleness flags are raised even when the owner is not cached, because lists elsewhere
     * may show that owner's follow state.
     */
    fun setOwnerState(ownerId: Long, isFollowed: Boolean) {
        ownersById[ownerId]?.let { it.followed = isFollowed }
        flagAllStale()
    }

    /**
     * Empties the article and owner maps and lowers both staleness flags.
     */
    fun clear() {
        articlesById.clear()
        ownersById.clear()
        articlesStale = false
        broadcastsStale = false
    }

    /**
     * Falls back to the argument itself when no cached entry exists for its id.
     */
    fun resolveArticle(article: Article): Article {
        return articlesById[article.id] ?: article
    }

    /**
     * An article that was never cached counts as unchanged. Otherwise any differing listed field,
     * or a changed owner, returns true. For example, a likeCount of 5 against a cached 4 gives
     * true.
     */
    fun isArticleChanged(article: Article): Boolean {
        val cached = articlesById[article.id] ?: return false
        return article.title != cached.title ||
                article.sanitizedBody != cached.sanitizedBody ||
                article.permanentUrl != cached.permanentUrl ||
                article.publishedAt != cached.publishedAt ||
                article.disclosureScope != cached.disclosureScope ||
                article.likeCount != cached.likeCount ||
                article.tipCount != cached.tipCount ||
                article.commentCount != cached.commentCount ||
                article.authorized != cached.authorized ||
                article.commentPermission != cached.commentPermission ||
                article.webEdited != cached.webEdited ||
                isOwnerChanged(article.owner)
    }

    /**
     * Returns false for an uncached owner. Otherwise it compares name, description, followed and
     * isBroadcastStreaming.
     */
    fun isOwnerChanged(owner: ChannelOwner): Boolean {
        val cached = ownersById[owner.id] ?: return false
        return owner.name != cached.name ||
                owner.description != cached.description ||
                owner.followed != cached.followed ||
                owner.isBroadcastStreaming != cached.isBroadcastStreaming
    }

    fun markStale() {
        flagAllStale()
    }

    fun clearArticlesStale() {
        articlesStale = false
    }

    fun clearBroadcastsStale() {
        broadcastsStale = false
    }

    /**
     * Updates commentCount on the cached entry only, and ignores ids that are not cached.
     */
    fun setArticleStatus(articleId: Long, commentCount: Int) {
        val article = articlesById[articleId]
        if (article != null) {
            article.commentCount = commentCount
        }
    }

    /**
     * Updates likeCount on the cached entry only, and does nothing for unknown ids.
     */
    fun setArticleMode(articleId: Long, likeCount: Int) {
        val article = articlesById[articleId]
        if (article != null) {
            article.likeCount = likeCount
        }
    }

    /**
     * Updates tipCount on the cached entry only, and does nothing for unknown ids.
     */
    fun setArticleLevel(articleId: Long, tipCount: Int) {
        val article = articlesById[articleId]
        if (article != null) {
            article.tipCount = tipCount
        }
    }
}

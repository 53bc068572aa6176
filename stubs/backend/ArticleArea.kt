/*
 * Replies are built from the shared tables on each request: like, tip and comment counts and the
 * viewer's flags are counted afresh, not kept on the article row.
 */
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File

/**
 * Part of the backend stand-in: owners and their articles, the owners a user follows ("follows":
 * user_id, owner_code), the articles a user liked, tipped or commented on (my page), an article with its comments and replies, comment likes
 * ("comment_likes") and article likes ("content_likes"), and an article's tips ("article_tips") with
 * their history and ranking (users ranked by the hearts they sent, most first). Its tables start
 * from `articles.json` beside the seed. What is posted is stored and read back: counts of comments,
 * likes and tips follow the tables.
 */
object ArticleArea : Area {
    const val PAGE_SIZE = 20

    override fun register(routes: Routes, state: BackendState) {
        seed(state)
        routes.get("contents/{feed_content_id}") { call ->
            val article = article(call, "feed_content_id")
            Reply.ok(buildJsonObject {
                put("content", articleJson(call.state, article, call.user().long("id")))
                // A fixed value here: no translation is tried, so status is always false and the
                // message empty.
                put("translate_result", buildJsonObject { put("status", false); put("message", "") })
            })
        }
        // An article's media links read again (Instagram's expire); the stand-in's links stay as stored.
        routes.put("contents/{feed_content_id}/refresh") { call ->
            val article = article(call, "feed_content_id")
            Reply.ok(buildJsonObject { put("content", articleJson(call.state, article, call.user().long("id"))) })
        }
        // The owner deletes one of its own articles (an SNS tab's post menu); another's is refused.
        routes.delete("contents/{article_id}") { call ->
            val article = article(call, "article_id")
            if (!ownsArticle(call.state, article, call.user().long("id"))) throw ApiFailure(403, "forbidden", "Not your article")
            call.state.table("articles").remove { it.long("id") == article.long("id") }
            Reply.noContent()
        }
        // My page's lists: the articles the user liked, tipped or commented on, as "type" asks (like, tip, comment).
        routes.get("current_user/feed/contents") { call ->
            val userId = call.user().long("id")
            val made = when (call.query["type"]) {
                "like" -> "content_likes"
                "tip" -> "article_tips"
                "comment" -> "article_comments"
                else -> throw ApiFailure(400, "bad_request", "Unknown type")
            }
            val ids = call.state.table(made).filter { it.long("user_id") == userId }.map { it.long("article_id") }.toSet()
            val rows = call.state.table("articles").filter { it.long("id") in ids }.sortedWith(newestFirst)
            page(call, rows, "contents") { articleJson(call.state, it, userId) }
        }
        routes.get("owners/{feed_owner_code}/contents") { call ->
            val userId = call.user().long("id")
            val via = call.query["search[via]"]
            val before = call.query["published_at"]?.toLongOrNull()
            val beforeId = call.query["id"]?.toLongOrNull()
            val limit = call.query["limit"]?.toIntOrNull() ?: PAGE_SIZE
            val shown = call.state.table("articles")
                .filter { it.string("owner_code") == call.param("feed_owner_code") && (via == null || it.string("via") == via) }
                .sortedWith(newestFirst)
                .filter { before == null || (publishedAt(it) to it.long("id")).let { (at, id) -> at < before || (at == before && id < (beforeId ?: Long.MAX_VALUE)) } }
                .take(limit)
            Reply.ok(buildJsonObject {
                put("articles", JsonArray(shown.map { articleJson(call.state, it, userId) }))
                put("meta", buildJsonObject {
                    put("current_count", shown.size)
                    // With nothing shown, both cursors are 0.
                    put("min_published_at", shown.lastOrNull()?.let { publishedAt(it) } ?: 0L)
                    put("last_id", shown.lastOrNull()?.long("id") ?: 0L)
                })
            })
        }
        routes.post("current_user/contents/{content_id}/content_like") { call ->
            val userId = call.user().long("id")
            val article = article(call, "content_id")
            val likes = call.state.table("content_likes")
            if (likes.find { it.long("article_id") == article.long("id") && it.long("user_id") == userId } == null) {
                likes.insert("article_id" to article.long("id"), "user_id" to userId)
            }
            Reply.noContent()
        }
        routes.delete("current_user/contents/{content_id}/content_like") { call ->
            val userId = call.user().long("id")
            val article = article(call, "content_id")
            call.state.table("content_likes").remove { it.long("article_id") == article.long("id") && it.long("user_id") == userId }
            Reply.noContent()
        }
        routes.get("contents/{article_id}/comments") { call ->
            val userId = call.user().long("id")
            val article = article(call, "article_id")
            val roots = comments(call.state, article).filter { it.long("feed_comment_id") == 0L }.sortedByDescending { it.long("id") }
            page(call, roots, "comments") { commentJson(call.state, it, userId) }
        }
        routes.post("contents/{article_id}/comments") { call ->
            val user = call.user()
            val article = article(call, "article_id")
            if (!article.bool("comment_permission")) throw ApiFailure(403, "forbidden", "Comments are closed")
            val body = call.string("body").orEmpty()
            if (body.isBlank()) throw ApiFailure(422, "invalid", "Comment is empty")
            val parent = call.string("feed_comment_id")?.toLongOrNull() ?: 0L
            val comment = call.state.table("article_comments").insert(
                "article_id" to article.long("id"), "user_id" to user.long("id"), "body" to body,
                "feed_comment_id" to parent, "reply_id" to (call.string("reply_id")?.toLongOrNull() ?: 0L),
                "created_at" to SystemArea.now(),
            )
            Reply.created(buildJsonObject { put("comment", commentJson(call.state, comment, user.long("id"))) })
        }
        routes.delete("contents/{article_id}/comments/{comment_id}") { call ->
            val userId = call.user().long("id")
            val article = article(call, "article_id")
            val comment = comments(call.state, article).find { it.long("id") == call.param("comment_id").toLong() }
                ?: throw ApiFailure(404, "not_found", "Comment not found")
            if (comment.long("user_id") != userId && !ownsArticle(call.state, article, userId)) {
                throw ApiFailure(403, "forbidden", "Not your comment")
            }
            call.state.table("article_comments").remove { it.long("id") == comment.long("id") || it.long("feed_comment_id") == comment.long("id") }
            Reply.noContent()
        }
        routes.post("current_user/favorites") { call ->
            val userId = call.user().long("id")
            val commentId = call.string("target_id")?.toLongOrNull() ?: 0L
            // target_id is always looked up as a comment; an unknown one is refused with 404.
            call.state.table("article_comments").byId(commentId) ?: throw ApiFailure(404, "not_found", "Comment not found")
            val likes = call.state.table("comment_likes")
            if (likes.find { it.long("comment_id") == commentId && it.long("user_id") == userId } == null) {
                likes.insert("comment_id" to commentId, "user_id" to userId)
            }
            Reply.noContent()
        }
        routes.get("feed_contents/{feed_content_id}/tip_histories") { call ->
            val article = article(call, "feed_content_id")
            val tips = tips(call.state, article).sortedByDescending { it.long("id") }
            page(call, tips, "histories") { tipJson(call.state, it) }
        }
        // An owner's tip history over all of the owner's articles, newest first; "bitfan_id" narrows it to one user's tips.
        routes.get("feed_owners/{feed_owner_code}/tip_histories") { call ->
            call.user()
            val code = call.param("feed_owner_code")
            val articles = call.state.table("articles").filter { it.string("owner_code") == code }.associateBy { it.long("id") }
            val userId = call.query["bitfan_id"]?.toLongOrNull()
            val tips = call.state.table("article_tips")
                .filter { it.long("article_id") in articles && (userId == null || it.long("user_id") == userId) }
                .sortedByDescending { it.long("id") }
            page(call, tips, "histories") { tip ->
                JsonObject(tipJson(call.state, tip) + ("article" to buildJsonObject { put("title", articles[tip.long("article_id")]?.string("title").orEmpty()) }))
            }
        }
        routes.get("feed_contents/{article_id}/tip_ranking") { call ->
            val article = article(call, "article_id")
            val ranked = tips(call.state, article).groupBy { it.long("user_id") }
                .map { (userId, rows) -> userId to rows.sumOf { it.long("tip_count") } }
                .sortedByDescending { it.second }
            // Ties keep the order of each user's first tip and still get distinct numbers: totals
            // 5, 3, 3 rank 1, 2, 3.
            val rows = ranked.mapIndexed { index, (userId, count) ->
                Row(mutableMapOf("user_id" to toJson(userId), "tip_count" to toJson(count), "ranking_number" to toJson(index + 1)))
            }
            page(call, rows, "ranking") { row ->
                val user = call.state.table("users").byId(row.long("user_id"))
                buildJsonObject {
                    put("user", buildJsonObject {
                        put("nickname", user?.string("nickname").orEmpty())
                        put("profile_image", user?.string("profile_image").orEmpty())
                    })
                    put("heart_count", row.long("tip_count"))
                    put("ranking_number", row.long("ranking_number"))
                }
            }
        }
    }

    /** Loads the area's tables from `articles.json` beside the seed, once. */
    private fun seed(state: BackendState) {
        // Skipped once articles has rows, so registering again on the same state adds no
        // duplicates.
        if (state.table("articles").rows.isNotEmpty()) return
        // Read from beside the file named by the bitfan.backend.seed property, not beside the seed
        // file handed to BackendServer.start.
        val file = File(File(System.getProperty("bitfan.backend.seed", "stubs/backend/seed.json")).parentFile, "articles.json")
        if (!file.exists()) return
        val tables = BackendServer.json.parseToJsonElement(file.readText()) as JsonObject
        tables.forEach { (name, rows) ->
            (rows as JsonArray).filterIsInstance<JsonObject>().forEach { state.table(name).insert(it) }
        }
    }

    private val newestFirst = compareByDescending<Row> { publishedAt(it) }.thenByDescending { it.long("id") }

    /** The article's publish time in seconds; the seed writes it as the API does ("2026-12-01T10:00:00.000+0900"). */
    private fun publishedAt(row: Row): Long =
        java.time.OffsetDateTime.parse(row.string("published_at"), publishedFormat).toEpochSecond()

    private val publishedFormat = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    private fun article(call: Call, param: String): Row =
        call.state.table("articles").byId(call.param(param).toLong()) ?: throw ApiFailure(404, "not_found", "Article not found")

    private fun comments(state: BackendState, article: Row) =
        state.table("article_comments").filter { it.long("article_id") == article.long("id") }

    private fun tips(state: BackendState, article: Row) =
        state.table("article_tips").filter { it.long("article_id") == article.long("id") }

    private fun owner(state: BackendState, code: String): Row? = state.table("owners").find { it.string("code") == code }

    private fun ownsArticle(state: BackendState, article: Row, userId: Long) =
        owner(state, article.string("owner_code"))?.long("user_id") == userId

    fun userJson(state: BackendState, userId: Long): JsonObject {
        val user = state.table("users").byId(userId)
        return buildJsonObject {
            put("id", userId)
            put("nickname", user?.string("nickname").orEmpty())
            put("profile_image", user?.string("profile_image").orEmpty())
            put("active", user != null)
        }
    }

    /** An owner as OwnerDetailResponse reads it, with its follower count and whether [userId] follows it. */
    fun ownerJson(state: BackendState, code: String, userId: Long): JsonObject {
        val owner = owner(state, code) ?: return buildJsonObject { put("code", code) }
        val followers = state.table("follows").filter { it.string("owner_code") == code }
        // An owner who is a user of the seed (LorderioArea's owners) shows that user's id, name and
        // language, and the stock of its code (with its lorderio) where the seed has one; an owner without a fan
        // club has a stock with its name only, no code.
        val user = state.table("users").byId(owner.long("user_id"))
        val stock = LorderioArea.stockJson(state, code, userId)
        return buildJsonObject {
            owner.toJson("user_id", "stock_name").forEach { (key, value) -> put(key, value) }
            if (user != null) {
                put("id", user.long("id"))
                put("name", user.string("nickname"))
                put("language", user.string("language"))
            }
            put("follower_count", followers.size)
            put("followed", followers.any { it.long("user_id") == userId })
            put("stock", stock ?: buildJsonObject { put("name", owner.string("stock_name")) })
        }
    }

    private fun articleJson(state: BackendState, article: Row, userId: Long): JsonObject {
        val likes = state.table("content_likes").filter { it.long("article_id") == article.long("id") }
        return buildJsonObject {
            article.toJson("owner_code").forEach { (key, value) -> put(key, value) }
            put("owner", ownerJson(state, article.string("owner_code"), userId))
            put("is_content_liked", likes.any { it.long("user_id") == userId })
            put("content_like_count", likes.size)
            put("tip_count", tips(state, article).sumOf { it.long("tip_count") })
            put("comment_count", comments(state, article).size)
        }
    }

    private fun commentJson(state: BackendState, comment: Row, userId: Long): JsonObject {
        val likes = state.table("comment_likes").filter { it.long("comment_id") == comment.long("id") }
        val article = state.table("articles").byId(comment.long("article_id"))
        val replyTo = state.table("article_comments").byId(comment.long("reply_id"))
        return buildJsonObject {
            put("id", comment.long("id"))
            put("user", userJson(state, comment.long("user_id")))
            put("sanitized_body", comment.string("body"))
            put("comments", JsonArray(state.table("article_comments").filter { it.long("feed_comment_id") == comment.long("id") }
                .sortedBy { it.long("id") }.map { commentJson(state, it, userId) }))
            put("reply", replyTo?.let { buildJsonObject { put("nickname", userJson(state, it.long("user_id"))["nickname"]!!) } } ?: JsonNull)
            put("created_at", comment.string("created_at"))
            put("favorite_count", likes.size)
            put("favorite_flag", likes.any { it.long("user_id") == userId })
            // Lists the likers who own the comment's article.
            put("favorite_owners", JsonArray(likes.filter { like -> article != null && ownsArticle(state, article, like.long("user_id")) }
                .map { userJson(state, it.long("user_id")) }))
            put("own_flag", comment.long("user_id") == userId)
            put("owner_flag", article != null && ownsArticle(state, article, comment.long("user_id")))
            put("class_name", "FeedComment")
        }
    }

    private fun tipJson(state: BackendState, tip: Row) = buildJsonObject {
        put("heart_count", tip.long("tip_count"))
        put("created_at", tip.string("created_at"))
        put("user", userJson(state, tip.long("user_id")))
        put("message", buildJsonObject { put("body", tip.string("body")); put("show_status", tip.string("body").isNotEmpty()) })
        put("campaign_id", tip.long("campaign_id"))
    }

    /** The page the "page" query asks for (1 when absent) of [rows], under [key], with its meta. */
    private fun page(call: Call, rows: List<Row>, key: String, json: (Row) -> JsonObject): Reply {
        val (shown, meta) = call.pageOf(rows, PAGE_SIZE)
        return Reply.ok(buildJsonObject {
            put(key, JsonArray(shown.map(json)))
            put("meta", meta)
        })
    }
}

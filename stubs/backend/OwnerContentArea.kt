package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.add

/**
 * Part of the backend stand-in: the signed-in owner's own articles as the article editor writes them (multipart
 * forms, text parts by name; ArticleArea's "articles" table, the owner being the user's screen name). A new
 * article (`POST current_user/owner/contents`, its images image1..n) or one of an SNS video link
 * (`.../post_sns_link`: "sns_url" and a "thumbnail" image) is added with the form's title, body, disclosure
 * scope, menu, tags ("tag_list", comma-joined), comment permission and start date; `PUT .../{id}` changes those
 * of the owner's own article, `GET .../{id}` gives it back as the editor loads it, `DELETE .../{id}`
 * removes it (the article screen's menu), `GET current_user/owner/contents` lists them newest first, a page at a
 * time ("per", 20 by default). The recommended tags are the tags of the owner's articles, the most used first.
 * A video link's title and preview image (`sns_informations/ogp_image?movie_url=`) come from the table
 * "sns_videos" (url, title, thumbnail_url): the pages the video sites would serve; a page that is not a known video
 * has no preview (empty title and image).
 */
object OwnerContentArea : Area {
    private val FIELDS = listOf("title", "body", "disclosure_scope_code", "menu_id", "tag_list", "comment_permission", "show_start_datetime", "tweet_content")

    override fun register(routes: Routes, state: BackendState) {
        routes.get("current_user/owner/recommend_tag_lists") { call ->
            val owner = call.user().string("screen_name")
            val tags = call.state.table("articles").filter { it.string("owner_code") == owner }
                .flatMap { row -> row.string("tag_list").split(',').map { it.trim() }.filter { it.isNotEmpty() } }
                .groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.map { it.key }
            Reply.ok(buildJsonObject { putJsonArray("tag_list") { tags.forEach { add(it) } } })
        }
        routes.get("sns_informations/ogp_image") { call ->
            val video = call.state.table("sns_videos").find { it.string("url") == call.query["movie_url"] }
            Reply.ok(buildJsonObject {
                put("title", video?.string("title").orEmpty())
                put("thumbnail_url", video?.string("thumbnail_url").orEmpty())
            })
        }
        routes.post("current_user/owner/contents") { call ->
            val images = call.body.keys.filter { it.startsWith("image") }.sorted()
            if (images.isEmpty()) throw ApiFailure(422, "invalid_params", "an article needs an image")
            create(call, "image", images.map { call.string(it).orEmpty() }, snsUrl = "")
        }
        routes.post("current_user/owner/contents/post_sns_link") { call ->
            val snsUrl = call.string("sns_url").orEmpty()
            if (snsUrl.isEmpty()) throw ApiFailure(422, "invalid_params", "sns_url is required")
            create(call, "movie", listOfNotNull(call.string("thumbnail")), snsUrl)
        }
        routes.get("current_user/owner/contents") { call ->
            val owner = call.user().string("screen_name")
            val rows = call.state.table("articles").filter { it.string("owner_code") == owner }.sortedByDescending { it.string("published_at") }
            val per = call.query["per"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val (shown, meta) = call.pageOf(rows, per)
            Reply.ok(buildJsonObject {
                putJsonArray("contents") { shown.forEach { add(contents(it)) } }
                put("meta", meta)
            })
        }
        routes.get("current_user/owner/contents/{article_id}") { call ->
            Reply.ok(buildJsonObject { put("contents", contents(ownArticle(call))) })
        }
        routes.put("current_user/owner/contents/{article_id}") { call ->
            val article = ownArticle(call)
            for (field in FIELDS) call.string(field)?.let { article[field] = typed(field, it) }
            call.string("body")?.let { article["sanitized_body"] = it }
            Reply.ok()
        }
        routes.delete("current_user/owner/contents/{article_id}") { call ->
            val article = ownArticle(call)
            call.state.table("articles").remove { it.long("id") == article.long("id") }
            Reply.noContent()
        }
    }

    /** An owner's article as the editor and the owner's article list read it. */
    private fun contents(article: Row): JsonObject {
        val media = (article["medias"] as? JsonArray)?.firstOrNull() as? JsonObject
        return buildJsonObject {
            put("content_id", article.long("id"))
            put("menu_id", article["menu_id"]?.let { (it as? JsonPrimitive)?.content?.toLongOrNull() } ?: -1L)
            put("content_title", article.string("title"))
            put("preview_description", article.string("body"))
            put("description", article.string("body"))
            put("content_type", when (article.string("content_type")) { "movie" -> "Movie"; "image" -> "Photo"; else -> "Content" })
            put("preview_image_url", (media?.get("image_url") as? JsonPrimitive)?.content ?: article.string("image_url"))
            put("updated_date", article.string("published_at"))
            put("show_start_datetime", article.string("published_at"))
            put("comment_permission", article.bool("comment_permission"))
            put("disclosure_scope_code", article.string("disclosure_scope_code"))
            putJsonArray("tag_list") { article.string("tag_list").split(',').filter { it.isNotBlank() }.forEach { add(it) } }
            put("published_status", "available")
            put("menu_name", article.string("via_name"))
            put("content_url", article.string("permanent_url"))
        }
    }

    /** A form's text as the article tables keep it: the menu id a number, the flags booleans. */
    private fun typed(field: String, text: String): Any = when (field) {
        "menu_id" -> text.toLongOrNull() ?: text
        "comment_permission", "tweet_content" -> text.toBooleanStrictOrNull() ?: text
        else -> text
    }

    private fun ownArticle(call: Call): Row {
        val owner = call.user().string("screen_name")
        return call.state.table("articles").byId(call.param("article_id").toLong())
            ?.takeIf { it.string("owner_code") == owner }
            ?: throw ApiFailure(404, "not_found", "no article ${call.param("article_id")} of this owner")
    }

    private fun create(call: Call, contentType: String, media: List<String>, snsUrl: String): Reply {
        val owner = call.user().string("screen_name")
        if (call.string("title").isNullOrEmpty()) throw ApiFailure(422, "invalid_params", "title is required")
        val row = call.state.table("articles").insert(
            "owner_code" to owner,
            "content_type" to contentType,
            "sns_url" to snsUrl,
            "sanitized_body" to call.string("body").orEmpty(),
            "published_at" to call.string("show_start_datetime").orEmpty(),
            "medias" to media.map { mapOf("media_type" to "image", "url" to it, "image_url" to it, "html" to "") },
        )
        for (field in FIELDS) call.string(field)?.let { row[field] = typed(field, it) }
        return Reply.ok(buildJsonObject { put("id", row.long("id")) })
    }
}

package backend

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
 * of the owner's own article. The recommended tags are the tags of the owner's articles, the most used first.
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
        routes.put("current_user/owner/contents/{article_id}") { call ->
            val owner = call.user().string("screen_name")
            val article = call.state.table("articles").byId(call.param("article_id").toLong())
                ?.takeIf { it.string("owner_code") == owner }
                ?: throw ApiFailure(404, "not_found", "no article ${call.param("article_id")} of this owner")
            for (field in FIELDS) call.string(field)?.let { article[field] = it }
            call.string("body")?.let { article["sanitized_body"] = it }
            Reply.ok()
        }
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
        for (field in FIELDS) call.string(field)?.let { row[field] = it }
        return Reply.ok(buildJsonObject { put("id", row.long("id")) })
    }
}

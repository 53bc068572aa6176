package backend

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Part of the backend stand-in: the signed-in user's notices ("notification_messages" table, one
 * row a notice with its "user_id"), the news ("system_notifications", read marks per user in
 * "system_notification_reads"), the critical system notice and the owners' special notices
 * ("owner_special_notifications"). Lists page by [PAGE_SIZE]; a listed or opened notice is read
 * from then on, which the unread count follows.
 */
object NoticeArea : Area {
    const val PAGE_SIZE = 20

    /** The notice list's "message" tab: direct and birthday messages. */
    private val messageTypes = setOf("DirectMessage", "DirectMessageTip", "BirthdayMessage")

    private val noticeFields = arrayOf("user_id", "title", "body", "content_url", "stock")

    override fun register(routes: Routes, state: BackendState) {
        routes.get("current_user/notification_messages") { call ->
            val user = call.user()
            val type = call.query["type"].orEmpty()
            val mine = notices(call.state, user.long("id"))
                .filter { type != "message" || it.string("type") in messageTypes }
            page(call, mine, "notification_messages") { it.toJson(*noticeFields) }
                .also { (_, shown) -> shown.forEach { it["already_read"] = true } }.first
        }
        routes.get("current_user/notification_messages/unread_count") { call ->
            val user = call.user()
            val unread = notices(call.state, user.long("id")).count { !it.bool("already_read") }
            Reply.ok(buildJsonObject { put("unread_count", unread) })
        }
        routes.get("current_user/notification_messages/{notice_id}") { call ->
            val user = call.user()
            val notice = notices(call.state, user.long("id")).find { it.long("id") == call.param("notice_id").toLong() }
                ?: throw ApiFailure(404, "not_found", "Notice not found")
            notice["already_read"] = true
            Reply.ok(buildJsonObject {
                put("notification_message", buildJsonObject {
                    put("title", notice.string("title"))
                    put("body", notice.string("body"))
                    put("content_url", notice.string("content_url"))
                    put("stock", notice["stock"] ?: JsonObject(emptyMap()))
                })
            })
        }
        routes.get("current_user/system_notifications") { call ->
            val user = call.user()
            val news = call.state.table("system_notifications").rows.sortedByDescending { it.string("published_at") }
            page(call, news, "notifications") { newsJson(call.state, user, it) }.first
        }
        routes.get("current_user/system_notifications/latest_critical") { call ->
            call.user()
            val critical = call.state.table("system_notifications")
                .filter { it.bool("critical") }.maxByOrNull { it.string("published_at") }
            Reply.ok(buildJsonObject { put("notification", critical?.let { titleAndBody(it) } ?: JsonNull) })
        }
        routes.get("current_user/system_notifications/{news_id}") { call ->
            val user = call.user()
            val news = call.state.table("system_notifications").byId(call.param("news_id").toLong())
                ?: throw ApiFailure(404, "not_found", "News not found")
            markNewsRead(call.state, user, news)
            Reply.ok(buildJsonObject { put("notifications", newsJson(call.state, user, news)) })
        }
        routes.get("current_user/owner_special_notifications/latest") { call ->
            call.user()
            val latest = call.state.table("owner_special_notifications").rows.maxByOrNull { it.string("published_at") }
            Reply.ok(buildJsonObject { put("notification", latest?.let { titleAndBody(it) } ?: JsonNull) })
        }
        routes.get("current_user/owner_special_notifications/{news_id}") { call ->
            call.user()
            val notice = call.state.table("owner_special_notifications").byId(call.param("news_id").toLong())
                ?: throw ApiFailure(404, "not_found", "Notice not found")
            Reply.ok(buildJsonObject { put("notification", notice.toJson()) })
        }
    }

    private fun notices(state: BackendState, userId: Long): List<Row> =
        state.table("notification_messages").filter { it.long("user_id") == userId }
            .sortedByDescending { it.string("created_at") }

    private fun newsJson(state: BackendState, user: Row, news: Row): JsonObject {
        val read = state.table("system_notification_reads")
            .find { it.long("user_id") == user.long("id") && it.long("news_id") == news.long("id") } != null
        return JsonObject(news.toJson("critical") + ("already_read" to toJson(read)))
    }

    private fun markNewsRead(state: BackendState, user: Row, news: Row) {
        val reads = state.table("system_notification_reads")
        if (reads.find { it.long("user_id") == user.long("id") && it.long("news_id") == news.long("id") } == null) {
            reads.insert("user_id" to user.long("id"), "news_id" to news.long("id"))
        }
    }

    private fun titleAndBody(row: Row): JsonObject = buildJsonObject {
        put("id", row.long("id"))
        put("title", row.string("title"))
        put("body", row.string("body"))
    }

    /**
     * The page the "page" query asks for (1 when absent) of [rows], under [key], with its meta;
     * also hands back the rows shown.
     */
    private fun page(call: Call, rows: List<Row>, key: String, json: (Row) -> JsonObject): Pair<Reply, List<Row>> {
        val (shown, meta) = call.pageOf(rows, PAGE_SIZE)
        val reply = Reply.ok(buildJsonObject {
            put(key, toJson(shown.map(json)))
            put("meta", meta)
        })
        return reply to shown
    }
}

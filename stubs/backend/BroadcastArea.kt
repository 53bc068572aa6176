package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * Part of the backend stand-in: live broadcasts and their archives, reservations, comments,
 * enquetes (questionnaires), the owner's start/finish/recording calls and Agora tokens.
 *
 * Tables: "broadcasts" (a row as the app's BroadcastDetailResponse shows it, plus "subdomain" and
 * "owner_user_id"), "broadcast_comments" (plus "url_token", "user_id", "created_at"), "enquetes"
 * ("url_token", "title", "finish_at", "choices": [{id, title}]) and "enquete_answers".
 * A broadcast goes standby -> on_air (play) -> successful (finish); other changes fail with 422.
 */
object BroadcastArea : Area {
    const val PAGE_SIZE = 20

    override fun register(routes: Routes, state: BackendState) {
        routes.get("fanclubs/{subdomain}/broadcastings") { call ->
            val status = call.query["search[status]"].orEmpty()
            val rows = broadcasts(call).filter { it.string("subdomain") == call.param("subdomain") }
                .filter { status.isEmpty() || it.string("status") == status }
            page(call, "broadcastings", rows.map { detail(it) })
        }
        routes.get("fanclubs/{subdomain}/broadcastings/now_on_air") { call ->
            val row = broadcasts(call).find { it.string("subdomain") == call.param("subdomain") && it.string("status") == ON_AIR }
                ?: throw ApiFailure(404, "not_found", "No broadcast on air")
            Reply.ok(buildJsonObject { put("broadcasting", detail(row)) })
        }
        routes.get("fanclubs/{subdomain}/broadcastings/{url_token}") { call ->
            Reply.ok(buildJsonObject { put("broadcasting", detail(broadcast(call))) })
        }
        routes.get("current_user/broadcastings/{url_token}") { call ->
            Reply.ok(buildJsonObject { put("broadcasting", detail(ownBroadcast(call))) })
        }
        routes.get("fanclubs/{subdomain}/broadcastings/{url_token}/broadcasting_comments") { call ->
            val token = broadcast(call).string("url_token")
            val onlyTip = call.query["only_tip"] == "true"
            var rows = call.state.table("broadcast_comments").filter { it.string("url_token") == token }
                .filter { !onlyTip || it.long("heart_count") > 0 }
            if (call.query["order"] == "latest") rows = rows.reversed()
            val userId = call.token?.let { call.state.userForToken(it) }?.long("id")
            page(call, "broadcasting_comments", rows.map { comment(call, it, userId) })
        }
        routes.post("fanclubs/{subdomain}/broadcastings/{url_token}/broadcasting_comments") { call ->
            val user = call.user()
            val row = broadcast(call)
            val body = call.string("body").orEmpty()
            if (body.isBlank()) throw ApiFailure(422, "unprocessable_entity", "body is empty")
            val comment = call.state.table("broadcast_comments").insert(
                "url_token" to row.string("url_token"), "user_id" to user.long("id"), "body" to body,
                "heart_count" to 0, "created_at" to SystemArea.now(),
            )
            row["comment_count"] = maxOf(row.long("comment_count"), 0) + 1
            Reply.created(buildJsonObject { put("broadcasting_comment", comment(call, comment, user.long("id"))) })
        }
        routes.get("fanclubs/{subdomain}/broadcastings/{url_token}/questionnaires/recent") { call ->
            val token = broadcast(call).string("url_token")
            // No enquete yet: an empty reply, which the app reads as an invalid (absent) enquete.
            val enquete = call.state.table("enquetes").filter { it.string("url_token") == token }.lastOrNull()
                ?: return@get Reply.ok()
            val userId = call.token?.let { call.state.userForToken(it) }?.long("id")
            Reply.ok(buildJsonObject { put("broadcasting_questionnaire", enquete(call.state, enquete, userId)) })
        }
        routes.post("fanclubs/{subdomain}/broadcastings/{url_token}/questionnaires/{enquete_id}/answers") { call ->
            val user = call.user()
            val token = broadcast(call).string("url_token")
            val enqueteId = call.param("enquete_id").toLongOrNull() ?: 0
            val enquete = call.state.table("enquetes").find { it.long("id") == enqueteId && it.string("url_token") == token }
                ?: throw ApiFailure(404, "not_found", "No enquete $enqueteId")
            val choiceId = (call.obj("answer")["choice_id"] as? JsonPrimitive)?.content?.toLongOrNull()
            if (choiceId == null || choices(enquete).none { it.long("id") == choiceId }) {
                throw ApiFailure(422, "unprocessable_entity", "No such choice")
            }
            val answers = call.state.table("enquete_answers")
            if (answers.find { it.long("enquete_id") == enqueteId && it.long("user_id") == user.long("id") } != null) {
                throw ApiFailure(422, "unprocessable_entity", "Already answered")
            }
            answers.insert("enquete_id" to enqueteId, "user_id" to user.long("id"), "choice_id" to choiceId)
            Reply.created()
        }
        routes.get("current_user/broadcastings/in_channel") { call ->
            val userId = call.user().long("id")
            result(broadcasts(call).any { it.long("owner_user_id") == userId && it.string("status") == ON_AIR })
        }
        routes.get("current_user/broadcastings/{url_token}/recording_status") { call ->
            result(ownBroadcast(call).bool("recording"))
        }
        routes.post("current_user/broadcastings/{url_token}/play") { call ->
            val row = ownBroadcast(call)
            if (row.string("status") != STANDBY) throw ApiFailure(422, "unprocessable_entity", "Not a reservation")
            row["status"] = ON_AIR
            row["actual_start_datetime"] = SystemArea.now()
            row["recording"] = true
            Reply.ok()
        }
        routes.post("current_user/broadcastings/{url_token}/resume_recording") { call ->
            val row = ownBroadcast(call)
            if (row.string("status") != ON_AIR) throw ApiFailure(422, "unprocessable_entity", "Not on air")
            row["recording"] = true
            Reply.ok()
        }
        routes.post("current_user/broadcastings/{url_token}/finish") { call ->
            val row = ownBroadcast(call)
            if (row.string("status") != ON_AIR) throw ApiFailure(422, "unprocessable_entity", "Not on air")
            row["status"] = FINISHED
            row["recording"] = false
            val viewCount = (call.obj("broadcasting")["view_count"] as? JsonPrimitive)?.content?.toLongOrNull()
            if (viewCount != null) row["view_count"] = viewCount
            row["broadcasting_archive"] = archive(row) + ("upload_status" to JsonPrimitive("init"))
            Reply.ok()
        }
        routes.delete("current_user/broadcastings/{url_token}") { call ->
            val row = ownBroadcast(call)
            if (row.string("status") == ON_AIR) throw ApiFailure(422, "unprocessable_entity", "On air")
            call.state.table("broadcasts").remove { it === row }
            Reply.noContent()
        }
        routes.get("current_user/broadcastings") { call ->
            val userId = call.user().long("id")
            val statuses = call.query["search[status][]"].orEmpty().split(',').filter { it.isNotEmpty() }
            var rows = broadcasts(call).filter { it.long("owner_user_id") == userId }
                .filter { statuses.isEmpty() || it.string("status") in statuses }
            if (call.query["order"] == "desc") rows = rows.reversed()
            page(call, "broadcastings", rows.map { detail(it) })
        }
        routes.post("current_user/broadcastings") { call ->
            val user = call.user()
            val type = if (call.body.keys.any { it.startsWith("radio_broadcasting[") }) "RadioBroadcasting" else "AgoraBroadcasting"
            val prefix = if (type == "RadioBroadcasting") "radio_broadcasting" else "agora_broadcasting"
            val token = UUID.randomUUID().toString().replace("-", "").take(16)
            val subdomain = broadcasts(call).lastOrNull { it.long("owner_user_id") == user.long("id") }?.string("subdomain")
                ?: user.string("screen_name")
            val row = call.state.table("broadcasts").insert(
                "url_token" to token, "owner_user_id" to user.long("id"), "subdomain" to subdomain,
                "type" to type, "status" to STANDBY, "view_count" to 0, "comment_count" to 0, "heart_count" to 0,
                "host_ids" to listOf(user.long("id")), "authorized" to true, "url" to "", "original_thumbnail" to "",
            )
            applyFields(call, row, prefix)
            Reply.created(buildJsonObject { put("broadcasting", detail(row)) })
        }
        routes.put("current_user/broadcastings/{url_token}") { call ->
            val row = ownBroadcast(call)
            applyFields(call, row, "broadcasting")
            val archive = call.body.filterKeys { it.startsWith("broadcasting[broadcasting_archive_attributes][") }
                .mapKeys { it.key.substringAfterLast('[').trimEnd(']') }
                .mapValues { (k, v) -> if (k == "show_status") JsonPrimitive((v as JsonPrimitive).content == "true") else v }
            if (archive.isNotEmpty()) row["broadcasting_archive"] = archive(row) + archive
            Reply.ok(buildJsonObject { put("broadcasting", detail(row)) })
        }
        routes.post("current_user/agora/authorize") { call ->
            call.user()
            val channel = call.string("channel_name").orEmpty()
            if (channel.isEmpty()) throw ApiFailure(422, "unprocessable_entity", "channel_name is empty")
            // The "result" returned here is only the channel name, the role and a random UUID
            // joined by colons. It is not a signed Agora token, which is built from the app ID and
            // certificate. So the app's authorize flow completes, but the Agora SDK would not
            // accept this string to join a real channel.
            Reply.ok(buildJsonObject { put("result", "$channel:${call.string("role")}:${UUID.randomUUID()}") })
        }
    }

    const val STANDBY = "standby"
    const val ON_AIR = "on_air"
    const val FINISHED = "successful"

    private val FIELDS = listOf(
        "title", "description", "disclosure_scope_code", "scheduled_start_datetime", "permitted_platform",
        "view_count_displayable", "orientation", "thumbnail",
    )

    private fun applyFields(call: Call, row: Row, prefix: String) {
        FIELDS.forEach { field ->
            val value = call.string("$prefix[$field]") ?: return@forEach
            when (field) {
                "view_count_displayable" -> row[field] = value == "true"
                "thumbnail" -> if (value.isNotEmpty()) row["original_thumbnail"] = value
                else -> row[field] = value
            }
        }
    }

    private fun broadcasts(call: Call): List<Row> = call.state.table("broadcasts").rows.toList()

    private fun broadcast(call: Call): Row = broadcasts(call).find {
        it.string("url_token") == call.param("url_token") && it.string("subdomain") == call.param("subdomain")
    } ?: throw ApiFailure(404, "not_found", "No broadcast ${call.param("url_token")}")

    private fun ownBroadcast(call: Call): Row {
        val userId = call.user().long("id")
        val row = broadcasts(call).find { it.string("url_token") == call.param("url_token") }
            ?: throw ApiFailure(404, "not_found", "No broadcast ${call.param("url_token")}")
        if (row.long("owner_user_id") != userId) throw ApiFailure(403, "forbidden", "Not your broadcast")
        return row
    }

    private fun archive(row: Row): JsonObject = row["broadcasting_archive"] as? JsonObject ?: JsonObject(emptyMap())

    private fun detail(row: Row): JsonObject = row.toJson("subdomain", "owner_user_id", "recording")

    private fun comment(call: Call, row: Row, viewerId: Long?): JsonObject {
        val user = call.state.table("users").byId(row.long("user_id"))
        val broadcast = call.state.table("broadcasts").find { it.string("url_token") == row.string("url_token") }
        return buildJsonObject {
            put("heart_count", row.long("heart_count"))
            row["amount"]?.let { put("amount", it) }
            row["currency"]?.let { put("currency", it) }
            put("own_flag", viewerId != null && viewerId == row.long("user_id"))
            put("owner_flag", broadcast?.long("owner_user_id") == row.long("user_id"))
            put("body", row.string("body"))
            put("user", buildJsonObject {
                put("id", row.long("user_id"))
                put("nickname", user?.string("nickname").orEmpty())
                put("profile_image", user?.string("profile_image").orEmpty())
            })
            put("campaign_id", row.long("campaign_id"))
        }
    }

    private fun choices(enquete: Row): List<Row> =
        (enquete["choices"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>().map { Row(it.toMutableMap()) }

    /**
     * While the viewer may still answer, the choices come without rates; once the viewer has
     * answered or the enquete has finished, they come as "results", each rated by its share of all
     * answers in whole percent (rounded down). The viewer's own answer is listed under "answered".
     */
    private fun enquete(state: BackendState, enquete: Row, viewerId: Long?): JsonObject {
        val answers = state.table("enquete_answers").filter { it.long("enquete_id") == enquete.long("id") }
        val choices = choices(enquete)
        fun choice(row: Row, rate: Long) = buildJsonObject {
            put("id", row.long("id"))
            put("title", row.string("title"))
            put("rate", rate)
        }
        val results = choices.map { c ->
            val count = answers.count { it.long("choice_id") == c.long("id") }
            choice(c, if (answers.isEmpty()) 0 else count * 100L / answers.size)
        }
        val mine = answers.find { viewerId != null && it.long("user_id") == viewerId }
        val counted = mine != null || enquete.string("finish_at") < SystemArea.now()
        return buildJsonObject {
            put("id", enquete.long("id"))
            put("title", enquete.string("title"))
            put("finish_at", enquete.string("finish_at"))
            put("choices", JsonArray(if (counted) emptyList() else choices.map { choice(it, 0) }))
            put("results", JsonArray(if (counted) results else emptyList()))
            put("answered", JsonArray(choices.filter { it.long("id") == mine?.long("choice_id") }.map { choice(it, 0) }))
        }
    }

    private fun page(call: Call, key: String, items: List<JsonObject>): Reply {
        val (shown, meta) = call.pageOf(items, PAGE_SIZE, last = -1)
        return Reply.ok(buildJsonObject {
            put(key, JsonArray(shown))
            put("meta", meta)
        })
    }

    private fun result(value: Boolean) = Reply.ok(buildJsonObject { put("result", value) })
}

package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Part of the backend stand-in: GalvaTro events (booked one-to-one video talks), their tickets and
 * bans.
 *
 * Tables: "video_talks" (a row as the app's GalvaTroEventDetailResponse shows it, plus "status":
 * standby or successful), "video_talk_tickets" ("id", "event_id", "user_id", "ticket_number",
 * "ticket_status", "talk_start_datetime", "talk_time_seconds") and "video_talk_bans" ("token",
 * "user_id"), "video_talk_entries" ("token", "user_id", "action": enter_as_user, enter_as_owner, finish_as_user
 * or finish_as_owner).
 */
object GalvaTroArea : Area {
    const val PAGE_SIZE = 20

    override fun register(routes: Routes, state: BackendState) {
        // The owner's events of a fan club, and one of them.
        routes.get("fanclubs/{subdomain}/video_talks") { call ->
            val rows = events(call).filter { it.string("subdomain_name") == call.param("subdomain") }
                .filter { it.string("status") == call.query["status"].orEmpty() }
            page(call, "video_talks", rows.map { it.toJson("status") })
        }
        routes.get("fanclubs/{subdomain}/video_talks/{talk_id}") { call ->
            val row = events(call).find {
                it.string("subdomain_name") == call.param("subdomain") && it.long("id") == call.param("talk_id").toLong()
            } ?: throw ApiFailure(404, "not_found", "No such video talk")
            Reply.ok(buildJsonObject { put("video_talk", row.toJson("status")) })
        }
        // A fan's events: those it holds tickets for, each with its ticket.
        routes.get("video_talks") { call ->
            val userId = call.user().long("id")
            val rows = tickets(call).filter { it.long("user_id") == userId }.mapNotNull { ticket ->
                event(call, ticket.long("event_id"))?.takeIf { it.string("status") == call.query["status"].orEmpty() }
                    ?.let { withTicket(it, ticket) }
            }
            page(call, "video_talks", rows)
        }
        routes.get("video_talks/{event_id}") { call ->
            val userId = call.user().long("id")
            val eventId = call.param("event_id").toLong()
            val ticket = tickets(call).find {
                it.long("event_id") == eventId && it.long("user_id") == userId &&
                    it.string("ticket_number") == call.query["ticket_number"].orEmpty()
            } ?: throw ApiFailure(404, "not_found", "No such ticket")
            val row = event(call, eventId) ?: throw ApiFailure(404, "not_found", "No such video talk")
            Reply.ok(buildJsonObject { put("video_talk", withTicket(row, ticket)) })
        }
        // The fans who applied to an event, in talk order.
        routes.get("video_talk_applies") { call ->
            val eventId = call.query["event_id"]?.toLongOrNull() ?: 0L
            val rows = tickets(call).filter { it.long("event_id") == eventId }
                .sortedBy { it.string("talk_start_datetime") }
                .map { apply(call, it) }
            if (call.query["all"] == "true") {
                Reply.ok(buildJsonObject {
                    put("applies", JsonArray(rows))
                    put("meta", meta(1, 1, rows.size))
                })
            } else {
                page(call, "applies", rows)
            }
        }
        routes.put("tickets/bulk_entry") { call ->
            val userId = call.user().long("id")
            val ids = call.string("ticket_ids").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
            tickets(call).filter { it.long("id") in ids && it.long("user_id") == userId }.forEach { it["ticket_status"] = "used" }
            Reply.ok()
        }
        routes.get("current_user/video_talks/{token}/ban_users") { call ->
            call.user()
            val bans = call.state.table("video_talk_bans").filter { it.string("token") == call.param("token") }
            Reply.ok(buildJsonObject {
                put("users", JsonArray(bans.map { buildJsonObject { put("id", it.long("user_id")) } }))
            })
        }
        routes.post("current_user/video_talks/{token}/banning") { call ->
            call.user()
            val userId = call.string("user_id")?.toLongOrNull() ?: throw ApiFailure(422, "invalid", "user_id is required")
            val bans = call.state.table("video_talk_bans")
            if (bans.find { it.string("token") == call.param("token") && it.long("user_id") == userId } == null) {
                bans.insert("token" to call.param("token"), "user_id" to userId)
            }
            Reply.ok()
        }
        // A talk's side entering or finishing it: each call is kept in the order it came.
        for (action in listOf("enter_as_user", "enter_as_owner", "finish_as_user", "finish_as_owner")) {
            routes.post("current_user/video_talks/{token}/$action") { call ->
                call.user()
                val userId = call.query["user_id"]?.toLongOrNull() ?: throw ApiFailure(422, "invalid", "user_id is required")
                call.state.table("video_talk_entries").insert("token" to call.param("token"), "user_id" to userId, "action" to action)
                Reply.ok()
            }
        }
    }

    private fun events(call: Call) = call.state.table("video_talks").rows

    private fun event(call: Call, eventId: Long) = call.state.table("video_talks").find { it.long("event_id") == eventId }

    private fun tickets(call: Call) = call.state.table("video_talk_tickets").rows

    private fun withTicket(event: Row, ticket: Row): JsonObject = JsonObject(
        event.toJson("status") + mapOf(
            "ticket_number" to toJson(ticket.string("ticket_number")),
            "ticket_status" to toJson(ticket.string("ticket_status")),
            "ticket_ids" to toJson(listOf(ticket.long("id"))),
            "talk_start_datetime" to toJson(ticket.string("talk_start_datetime")),
        )
    )

    private fun apply(call: Call, ticket: Row): JsonObject {
        val user = call.state.table("users").byId(ticket.long("user_id"))
        return buildJsonObject {
            put("bitfan_id", ticket.long("user_id"))
            put("display_name", user?.string("nickname").orEmpty())
            put("profile_image", user?.string("profile_image").orEmpty())
            put("ticket_count", 1)
            put("ticket_number", ticket.string("ticket_number"))
            put("ticket_status", ticket.string("ticket_status"))
            put("talk_start_datetime", ticket.string("talk_start_datetime"))
            put("talk_time_seconds", ticket.long("talk_time_seconds"))
        }
    }

    private fun meta(page: Int, pages: Int, count: Int) = buildJsonObject {
        put("current_page", page)
        put("next_page", if (page < pages) page + 1 else -1)
        put("total_pages", pages)
        put("total_count", count)
    }

    private fun page(call: Call, key: String, items: List<JsonObject>): Reply {
        val (shown, meta) = call.pageOf(items, PAGE_SIZE, last = -1)
        return Reply.ok(buildJsonObject {
            put(key, JsonArray(shown))
            put("meta", meta)
        })
    }
}

package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Part of the backend stand-in: an owner (a user with that screen name) with the stock (fan club) of
 * the same code, and the stock's lorderio (membership) with the courses, as the signed-in user sees
 * them. Tables: "stocks" (a row as the app's StockDetailResponse
 * shows it, keyed by "code"), "lorderios" (as LorderioDetailResponse, plus "stock_code" and the "lorderio_type"
 * that its licenses carry, "club" or "pro"), the
 * "courses" that CourseArea serves, and "course_members" (user_id, course_id, registered_at): a
 * course's member_status is true for its members, and a member holds the license of that course
 * (its membership number is the member row's id). Also a stock's point services.
 */
object LorderioArea : Area {
    override fun register(routes: Routes, state: BackendState) {
        routes.get("stocks/{stock_code}") { call ->
            val code = call.param("stock_code")
            val stock = stockJson(call.state, code, call.userIdOrZero()) ?: throw ApiFailure(404, "not_found", "no stock $code")
            Reply.ok(buildJsonObject { put("stock", stock) })
        }
        routes.get("owners/{feed_owner_code}") { call ->
            val code = call.param("feed_owner_code")
            // An owner of ArticleArea's owners table also carries its follows and follower count.
            if (call.state.table("owners").find { it.string("code") == code } != null) {
                return@get Reply.ok(buildJsonObject { put("owner", ArticleArea.ownerJson(call.state, code, call.userIdOrZero())) })
            }
            val user = call.state.table("users").find { it.string("screen_name") == code }
                ?: throw ApiFailure(404, "not_found", "no owner $code")
            val stock = stockJson(call.state, code, call.userIdOrZero())
            val owner = buildJsonObject {
                put("id", user.long("id"))
                put("code", code)
                put("name", user.string("nickname"))
                put("language", user.string("language"))
                if (stock != null) put("stock", stock)
            }
            Reply.ok(buildJsonObject { put("owner", owner) })
        }
        // The signed-in owner's SNS connections (table "owner_connections": user_id, provider
        // "instagram" or "google", screen_name), which the lorderio settings list and unlink.
        routes.get("current_user/owner/connections") { call ->
            val userId = call.user().long("id")
            val rows = call.state.table("owner_connections").filter { it.long("user_id") == userId }
            Reply.ok(buildJsonObject {
                put("connections", buildJsonObject {
                    for (provider in listOf("instagram", "google")) {
                        val row = rows.find { it.string("provider") == provider }
                        put(provider, buildJsonObject {
                            put("id", row?.long("id") ?: -1L)
                            put("screen_name", row?.string("screen_name") ?: "")
                            put("connected", row != null)
                        })
                    }
                })
            })
        }
        routes.delete("current_user/owner/connections/{id}") { call ->
            val userId = call.user().long("id")
            val id = call.param("id").toLong()
            val provider = call.query["provider"]
            call.state.table("owner_connections").remove { it.long("id") == id && it.long("user_id") == userId && it.string("provider") == provider }
            Reply.ok()
        }
        routes.get("current_user/stocks/{stock_code}/lorderio") { call ->
            val code = call.param("stock_code")
            val lorderio = lorderio(call.state, code, call.user().long("id"))
                ?: throw ApiFailure(404, "not_found", "no lorderio for $code")
            Reply.ok(buildJsonObject { put("lorderio", lorderio) })
        }
        routes.get("current_user/stocks/{stock_code}/license/{disclosure_scope_code}") { call ->
            val stockCode = call.param("stock_code")
            val userId = call.user().long("id")
            val course = call.state.table("courses").find {
                it.string("stock_code") == stockCode && it.string("disclosure_scope_code") == call.param("disclosure_scope_code")
            } ?: throw ApiFailure(404, "not_found", "no course ${call.param("disclosure_scope_code")}")
            val member = call.state.table("course_members").find { it.long("user_id") == userId && it.long("course_id") == course.long("id") }
                ?: throw ApiFailure(404, "not_found", "no license")
            val lorderio = call.state.table("lorderios").find { it.string("stock_code") == stockCode }
            Reply.ok(buildJsonObject {
                put("license", buildJsonObject {
                    put("id", member.long("id"))
                    put("lorderio_name", lorderio?.string("name").orEmpty())
                    put("lorderio_type", lorderio?.string("lorderio_type").orEmpty())
                    put("membership_number", "%06d".format(member.long("id")))
                    put("registered_at", member.string("registered_at"))
                    put("site_url", lorderio?.string("official_url").orEmpty())
                    put("disclosure_scope_code", course.string("disclosure_scope_code"))
                    put("course_name", course.string("name"))
                })
            })
        }
        // A stock's point services that are on (table "services": stock_code plus the fields of the
        // app's ServiceResponse) and its Discord member action ("discord_actions": stock_code plus
        // DiscordServiceResponse's fields; a stock without one answers an action that is not connected).
        routes.get("stocks/{stock_code}/services") { call ->
            val code = call.param("stock_code")
            val on = call.query["status"] != "false"
            val services = call.state.table("services").filter { it.string("stock_code") == code && (!on || it.bool("status")) }
            Reply.ok(buildJsonObject { put("services", JsonArray(services.map { it.toJson("stock_code") })) })
        }
        routes.get("actions/{action}") { call ->
            val code = call.param("action").removeSuffix("_add_member_discord_guild")
            val action = call.state.table("discord_actions").find { it.string("stock_code") == code }
            Reply.ok(buildJsonObject { put("actions", action?.toJson("stock_code") ?: buildJsonObject { }) })
        }
    }

    /**
     * The stock of [code] as the owner and stock replies carry it: with its lorderio and the user's points in it
     * (the hearts the user sent on the owner's articles, as OwnerArea counts them); null for a code with no stock.
     */
    fun stockJson(state: BackendState, code: String, userId: Long) =
        state.table("stocks").find { it.string("code") == code }?.let { stock ->
            objectOf(stock.toJson() + listOfNotNull(lorderio(state, code, userId)?.let { "lorderio" to it }) +
                ("user_total_point" to JsonPrimitive(OwnerArea.points(state, code, userId))))
        }

    private fun Call.userIdOrZero(): Long = runCatching { user().long("id") }.getOrDefault(0L)

    private fun lorderio(state: BackendState, stockCode: String, userId: Long) =
        state.table("lorderios").find { it.string("stock_code") == stockCode }?.let { row ->
            val members = state.table("course_members").filter { it.long("user_id") == userId }.map { it.long("course_id") }
            val courses = state.table("courses").filter { it.string("stock_code") == stockCode }.map { course ->
                objectOf(course.toJson("stock_code", "owner_user_id") + ("member_status" to JsonPrimitive(course.long("id") in members)))
            }
            objectOf(row.toJson("stock_code") + ("courses" to JsonArray(courses)))
        }

    private fun objectOf(entries: Map<String, kotlinx.serialization.json.JsonElement>) =
        kotlinx.serialization.json.JsonObject(entries)
}

package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Part of the backend stand-in: the signed-in owner's own fan club (the "lorderios" row whose
 * feed_owner_code is the user's screen name, with its stock from "stocks"), the user's role in a
 * stock (a sub-owner: not the stock's owner, but a sub-owner of one of its chatrooms) and whether
 * the user may adjust withdrawals (the user row's "adjust_withdrawal_allowed", false when absent).
 * The site settings: the genres a stock may take (table "genres": key, value) and the owner's update of its
 * site (a multipart form: name, description, tip and follower flags, language, genre key and the icon and
 * cover images, kept as the names the upload gave them; the cover goes to the stock's "wide_app" cover).
 */
object OwnerFanclubArea : Area {
    override fun register(routes: Routes, state: BackendState) {
        routes.get("current_user/owner/fanclubs") { call ->
            Reply.ok(JsonObject(mapOf("lorderio" to (lorderioJson(state, call.user()) ?: throw ApiFailure(404, "not_found", "No fan club")))))
        }
        routes.get("current_user/stocks/{stock_code}/role") { call ->
            val me = call.user()
            val code = call.param("stock_code")
            val owner = ownLorderio(state, me)?.string("stock_code") == code
            val subowner = !owner && state.table("chatroom_members").filter { it.long("user_id") == me.long("id") && it.bool("subowner_flag") }
                .any { member -> state.table("chatrooms").byId(member.long("chatroom_id"))?.string("stock_code") == code }
            Reply.ok(buildJsonObject { putJsonObject("role") { putJsonObject("policies") { put("subowner", subowner) } } })
        }
        routes.get("stocks/genre_list") { call ->
            val genres = call.state.table("genres").filter { true }.map { it.toJson("id") }
            Reply.ok(JsonObject(mapOf("stock" to JsonObject(mapOf("genre_list" to JsonArray(genres))))))
        }
        routes.put("current_user/owner/fanclubs/dummy") { call ->
            val lorderio = ownLorderio(state, call.user()) ?: throw ApiFailure(404, "not_found", "No fan club")
            val stock = state.table("stocks").find { it.string("code") == lorderio.string("stock_code") }
            for (field in listOf("name", "description", "language", "icon_image")) call.string(field)?.let { lorderio[field] = it }
            for (flag in listOf("bitfan_tip_flag", "is_displayed_tip", "is_displayed_follower")) call.string(flag)?.let { lorderio[flag] = it.toBoolean() }
            call.string("genre")?.let { key ->
                val genre = state.table("genres").find { it.string("key") == key } ?: throw ApiFailure(422, "invalid_params", "unknown genre")
                stock?.set("genre", genre.toJson("id"))
            }
            call.string("cover_image_via_app")?.let { stock?.set("cover_image", buildJsonObject { put("wide_app", it) }) }
            Reply.ok()
        }
        routes.get("current_user/irregular_contracts/get_adjust_withdrawal_allowed") { call ->
            Reply.ok(buildJsonObject { put("adjust_withdrawal_allowed", call.user().bool("adjust_withdrawal_allowed")) })
        }
    }

    /** The user's own fan club with its stock, as the fan club route and the user's "lorderio" give it; null for a fan. */
    fun lorderioJson(state: BackendState, user: Row): JsonObject? {
        val lorderio = ownLorderio(state, user) ?: return null
        val stock = state.table("stocks").find { it.string("code") == lorderio.string("stock_code") }
        return JsonObject(lorderio.toJson("stock_code") + ("stock" to (stock?.toJson() ?: JsonObject(emptyMap()))))
    }

    private fun ownLorderio(state: BackendState, user: Row): Row? =
        state.table("lorderios").find { it.string("feed_owner_code") == user.string("screen_name") }
}

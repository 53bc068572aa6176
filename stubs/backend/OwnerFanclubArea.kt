package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Part of the backend stand-in: the signed-in owner's own fan club (the "lorderios" row whose
 * feed_owner_code is the user's screen name, with its stock from "stocks"), the user's role in a
 * stock (a sub-owner: not the stock's owner, but a sub-owner of one of its chatrooms) and whether
 * the user may adjust withdrawals (the user row's "adjust_withdrawal_allowed", false when absent).
 */
object OwnerFanclubArea : Area {
    override fun register(routes: Routes, state: BackendState) {
        routes.get("current_user/owner/fanclubs") { call ->
            val lorderio = ownLorderio(state, call.user()) ?: throw ApiFailure(404, "not_found", "No fan club")
            val stock = state.table("stocks").find { it.string("code") == lorderio.string("stock_code") }
            Reply.ok(JsonObject(mapOf("lorderio" to JsonObject(lorderio.toJson("stock_code") + ("stock" to (stock?.toJson() ?: JsonObject(emptyMap())))))))
        }
        routes.get("current_user/stocks/{stock_code}/role") { call ->
            val me = call.user()
            val code = call.param("stock_code")
            val owner = ownLorderio(state, me)?.string("stock_code") == code
            val subowner = !owner && state.table("chatroom_members").filter { it.long("user_id") == me.long("id") && it.bool("subowner_flag") }
                .any { member -> state.table("chatrooms").byId(member.long("chatroom_id"))?.string("stock_code") == code }
            Reply.ok(buildJsonObject { putJsonObject("role") { putJsonObject("policies") { put("subowner", subowner) } } })
        }
        routes.get("current_user/irregular_contracts/get_adjust_withdrawal_allowed") { call ->
            Reply.ok(buildJsonObject { put("adjust_withdrawal_allowed", call.user().bool("adjust_withdrawal_allowed")) })
        }
    }

    private fun ownLorderio(state: BackendState, user: Row): Row? =
        state.table("lorderios").find { it.string("feed_owner_code") == user.string("screen_name") }
}

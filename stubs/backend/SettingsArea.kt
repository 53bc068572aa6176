package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Part of the backend stand-in: the settings that are not fields of the user. Mutes ("mutes"
 * table: who muted whom), the test notification (each request is kept in "push_tests", and fails
 * while the user has push turned off or sends no token), trouble reports ("trouble_reports") and the
 * services the user linked ("stock_external_providers"), and my page's follow and tip counts.
 */
object SettingsArea : Area {
    override fun register(routes: Routes, state: BackendState) {
        routes.get("current_user/mutes") { call ->
            val user = call.user()
            val users = call.state.table("users")
            val muted = call.state.table("mutes").filter { it.long("user_id") == user.long("id") }
                .mapNotNull { users.byId(it.long("muted_user_id")) }
            val (shown, meta) = call.pageOf(muted, NoticeArea.PAGE_SIZE)
            Reply.ok(buildJsonObject {
                put("users", toJson(shown.map { u ->
                    mapOf("id" to u.long("id"), "nickname" to u.string("nickname"), "profile_image" to u.string("profile_image"), "active" to true)
                }))
                put("meta", meta)
            })
        }
        routes.put("current_user/mutes/{user_id}/list_in") { call ->
            val user = call.user()
            val target = call.param("user_id").toLong()
            call.state.table("users").byId(target) ?: throw ApiFailure(404, "not_found", "User not found")
            val mutes = call.state.table("mutes")
            if (mutes.find { it.long("user_id") == user.long("id") && it.long("muted_user_id") == target } == null) {
                mutes.insert("user_id" to user.long("id"), "muted_user_id" to target)
            }
            Reply.ok()
        }
        routes.put("current_user/mutes/{user_id}/list_out") { call ->
            val user = call.user()
            val target = call.param("user_id").toLong()
            call.state.table("mutes").remove { it.long("user_id") == user.long("id") && it.long("muted_user_id") == target }
            Reply.ok()
        }
        routes.post("current_user/try_push_notification") { call ->
            val user = call.user()
            val token = call.string("token").orEmpty()
            if (token.isEmpty()) throw ApiFailure(422, "token_missing", "Device token is missing")
            if (!user.bool("enable_bitfanuser_push")) throw ApiFailure(422, "push_disabled", "Push notifications are turned off")
            call.state.table("push_tests").insert("user_id" to user.long("id"), "token" to token, "sent_at" to SystemArea.now())
            Reply.ok()
        }
        // The user's linked services ("stock_external_providers" table: user_id, type, screen_name).
        routes.get("current_user/stock_external_providers") { call ->
            val user = call.user()
            val links = call.state.table("stock_external_providers").filter { it.long("user_id") == user.long("id") }
            Reply.ok(buildJsonObject {
                put("stock_external_providers", toJson(links.map { mapOf("type" to it.string("type"), "screen_name" to it.string("screen_name")) }))
            })
        }
        // My page's counts: the owners the user follows ("follows") and the hearts the user sent as tips ("article_tips").
        routes.get("current_user/stats_follow") { call ->
            val userId = call.user().long("id")
            Reply.ok(buildJsonObject { put("total_count", call.state.table("follows").filter { it.long("user_id") == userId }.size) })
        }
        routes.get("current_user/stats_tip") { call ->
            val userId = call.user().long("id")
            Reply.ok(buildJsonObject { put("total_count", call.state.table("article_tips").filter { it.long("user_id") == userId }.sumOf { it.long("tip_count") }) })
        }
        routes.post("current_user/trouble_reports") { call ->
            val user = call.user()
            call.state.table("trouble_reports").insert(call.body + ("user_id" to toJson(user.long("id"))))
            Reply.ok()
        }
    }
}

package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Part of the backend stand-in: the server's date, the remote config values (the "remote_config"
 * table, one row a key), the seasonal campaigns (the "campaigns" table) and the web session
 * hand-over.
 */
object SystemArea : Area {
    /** The server's time in the format the app's DateSerializer reads. */
    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }
        .format(Date())

    override fun register(routes: Routes, state: BackendState) {
        routes.get("current_time/now") { Reply.ok(buildJsonObject { put("date", now()) }) }
        routes.get("remote_config") { call ->
            Reply.ok(JsonObject(call.state.table("remote_config").rows.associate { it.string("key") to it["value"]!! }))
        }
        routes.get("campaigns") { call ->
            Reply.ok(buildJsonObject { put("campaigns", JsonArray(call.state.table("campaigns").rows.map { it.toJson() })) })
        }
        // The web session: the signed-in user's session cookie, which the app hands to its WebViews.
        routes.post("current_user/bypass_webview") { call ->
            call.user()
            Reply(200, JsonObject(emptyMap()), mapOf("Set-Cookie" to "_bitfan_session=${call.token}; Path=/"))
        }
    }
}

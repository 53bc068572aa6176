package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Part of the backend stand-in: a stock's membership courses, which the broadcast and article
 * loaders read to name a disclosure scope's course. Table "courses": a row as the app's
 * CourseResponse shows it, plus "stock_code" and "owner_user_id"; none unless the seed has some.
 */
object CourseArea : Area {
    override fun register(routes: Routes, state: BackendState) {
        routes.get("current_user/courses") { call ->
            val userId = call.user().long("id")
            courses(call.state.table("courses").filter { it.long("owner_user_id") == userId })
        }
        routes.get("stocks/{stock_code}/courses") { call ->
            courses(call.state.table("courses").filter { it.string("stock_code") == call.param("stock_code") })
        }
    }

    private fun courses(rows: List<Row>) =
        Reply.ok(buildJsonObject { put("courses", JsonArray(rows.map { it.toJson("stock_code", "owner_user_id") })) })
}

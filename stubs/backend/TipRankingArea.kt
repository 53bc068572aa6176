package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDate

/**
 * Part of the backend stand-in: an owner's tip ranking over all of the owner's articles ("article_tips" of
 * ArticleArea's "articles"): users ranked by the hearts they sent, most first, for all time or, with
 * "timescope" "daily" or "monthly", for today or this month (by the tip's "created_at", "yyyy-MM-dd HH:mm:ss").
 */
object TipRankingArea : Area {
    override fun register(routes: Routes, state: BackendState) {
        routes.get("feed_owners/{feed_owner_code}/tip_ranking") { call ->
            call.user()
            val code = call.param("feed_owner_code")
            val articleIds = call.state.table("articles").filter { it.string("owner_code") == code }.map { it.long("id") }.toSet()
            val today = LocalDate.now().toString()
            val inScope: (String) -> Boolean = when (call.query["timescope"]) {
                "daily" -> { at -> at.startsWith(today) }
                "monthly" -> { at -> at.startsWith(today.substring(0, 7)) }
                else -> { _ -> true }
            }
            val ranked = call.state.table("article_tips")
                .filter { it.long("article_id") in articleIds && inScope(it.string("created_at")) }
                .groupBy { it.long("user_id") }
                .map { (userId, rows) -> userId to rows.sumOf { it.long("tip_count") } }
                .sortedByDescending { it.second }
            val per = call.query["per"]?.toIntOrNull()?.coerceAtLeast(1) ?: ArticleArea.PAGE_SIZE
            val (shown, meta) = call.pageOf(ranked.withIndex().toList(), per)
            Reply.ok(buildJsonObject {
                put("ranking", JsonArray(shown.map { (index, entry) ->
                    val user = call.state.table("users").byId(entry.first)
                    buildJsonObject {
                        put("user", buildJsonObject {
                            put("nickname", user?.string("nickname").orEmpty())
                            put("profile_image", user?.string("profile_image").orEmpty())
                        })
                        put("heart_count", entry.second)
                        put("ranking_number", index + 1)
                    }
                }))
                put("meta", meta)
            })
        }
    }
}

package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Part of the backend stand-in: owners ("owners", seeded with the articles from `articles.json`),
 * an owner's SNS accounts ("sns_accounts": owner_code, account_name, display_name, url, sns_type),
 * an owner's followers or paid members with the hearts each sent on the owner's articles and their course,
 * an owner's follower, tipper and paid member counts (the owner's page itself is LorderioArea's route), the owner search and pickups,
 * the signed-in user's followed owners, and follow / unfollow ("follows": user_id, owner_code);
 * an owner's channel settings per stock ("channel_settings": stock_code, code, status, hash_tag_status, keyword).
 */
object OwnerArea : Area {
    const val PAGE_SIZE = 20

    override fun register(routes: Routes, state: BackendState) {
        routes.get("owners/pickups") { call ->
            val userId = call.user().long("id")
            page(call, call.state.table("owners").rows, "owners") { ArticleArea.ownerJson(call.state, it.string("code"), userId) }
        }
        routes.get("owners") { call ->
            val userId = call.user().long("id")
            val name = call.query["search[name]"].orEmpty()
            val rows = call.state.table("owners").filter { name.isEmpty() || it.string("name").contains(name, ignoreCase = true) }
            page(call, rows, "owners") { ArticleArea.ownerJson(call.state, it.string("code"), userId) }
        }
        routes.get("current_user/follows") { call ->
            val userId = call.user().long("id")
            val followed = call.state.table("follows").filter { it.long("user_id") == userId }.map { it.string("owner_code") }
            val rows = call.state.table("owners").filter { it.string("code") in followed }
            page(call, rows, "owners") { ArticleArea.ownerJson(call.state, it.string("code"), userId) }
        }
        routes.post("current_user/owners/{feed_owner_code}/follow") { call ->
            val userId = call.user().long("id")
            val code = owner(call).string("code")
            val follows = call.state.table("follows")
            if (follows.find { it.long("user_id") == userId && it.string("owner_code") == code } == null) {
                follows.insert("user_id" to userId, "owner_code" to code)
            }
            Reply.noContent()
        }
        routes.delete("current_user/owners/{feed_owner_code}/follow") { call ->
            val userId = call.user().long("id")
            val code = owner(call).string("code")
            call.state.table("follows").remove { it.long("user_id") == userId && it.string("owner_code") == code }
            Reply.noContent()
        }
        routes.get("owners/{feed_owner_code}/stats/follower") { call ->
            call.user()
            val code = owner(call).string("code")
            val followers = call.state.table("follows").filter { it.string("owner_code") == code }
            Reply.ok(buildJsonObject {
                put("followers", JsonArray(followers.map { ArticleArea.userJson(call.state, it.long("user_id")) }))
                put("total_count", followers.size)
            })
        }
        routes.get("owners/{feed_owner_code}/user_stock_points") { call ->
            call.user()
            val code = owner(call).string("code")
            val courses = call.state.table("courses").filter { it.string("stock_code") == code }
            val members = call.state.table("course_members").filter { member -> courses.any { it.long("id") == member.long("course_id") } }
            val userIds = if (call.query["follower_type"] == "paid_member") {
                members.map { it.long("user_id") }.distinct()
            } else {
                call.state.table("follows").filter { it.string("owner_code") == code }.map { it.long("user_id") }
            }
            val rows = userIds.map { Row(mutableMapOf("user_id" to toJson(it))) }
            page(call, rows, "user_stock_points") { row ->
                val userId = row.long("user_id")
                val course = members.find { it.long("user_id") == userId }?.let { member -> courses.find { it.long("id") == member.long("course_id") } }
                buildJsonObject {
                    put("user", ArticleArea.userJson(call.state, userId))
                    put("point", points(call.state, code, userId))
                    if (course != null) put("course", course.toJson("stock_code", "owner_user_id"))
                }
            }
        }
        routes.get("owners/{feed_owner_code}/sns_accounts") { call ->
            call.user()
            val code = owner(call).string("code")
            val rows = call.state.table("sns_accounts").filter { it.string("owner_code") == code }
            Reply.ok(buildJsonObject { put("sns_accounts", JsonArray(rows.map { it.toJson("owner_code") })) })
        }
        routes.get("owners/{feed_owner_code}/stats/tip") { call ->
            call.user()
            val code = owner(call).string("code")
            val articleIds = call.state.table("articles").filter { it.string("owner_code") == code }.map { it.long("id") }.toSet()
            val tippers = call.state.table("article_tips").filter { it.long("article_id") in articleIds }.map { it.long("user_id") }.distinct()
            Reply.ok(buildJsonObject {
                put("users", JsonArray(tippers.map { ArticleArea.userJson(call.state, it) }))
                put("total_count", tippers.size)
            })
        }
        routes.get("owners/{feed_owner_code}/stats/paid_member") { call ->
            call.user()
            val code = owner(call).string("code")
            Reply.ok(buildJsonObject { put("total_count", call.state.table("courses").filter { it.string("stock_code") == code }.size) })
        }
        routes.get("current_user/owner/channel_settings") { call ->
            call.user()
            val stock = call.query["stock_code"].orEmpty()
            val rows = call.state.table("channel_settings").filter { it.string("stock_code") == stock }
            Reply.ok(buildJsonObject { put("channel_settings", JsonArray(rows.map { it.toJson("id", "stock_code") })) })
        }
        routes.post("current_user/owner/channel_settings") { call -> saveChannelSetting(call) }
        routes.put("current_user/owner/channel_settings") { call -> saveChannelSetting(call) }
    }

    /**
     * Stores the keyword of the posted channel setting (POST adds one, PUT replaces it) as an active
     * hashtag; the provider type names the channel's service ("SpotifyService" is channel "spotify").
     */
    private fun saveChannelSetting(call: Call): Reply {
        call.user()
        val stock = call.query["stock_code"].orEmpty()
        val detail = call.obj("channel_setting")
        val providerType = (detail["provider_type"] as? JsonPrimitive)?.content.orEmpty()
        if (providerType.isEmpty()) throw ApiFailure(422, "unprocessable_entity", "provider_type is missing")
        val code = providerType.removeSuffix("Service").lowercase()
        val table = call.state.table("channel_settings")
        table.remove { it.string("stock_code") == stock && it.string("code") == code }
        val row = table.insert(
            "stock_code" to stock, "code" to code, "status" to true, "hash_tag_status" to "active",
            "keyword" to (detail["keyword"] as? JsonPrimitive)?.content.orEmpty(),
        )
        return Reply.ok(buildJsonObject { put("channel_setting", row.toJson("id", "stock_code")) })
    }

    /** A user's points in the owner's stock: the hearts the user sent on the owner's articles. */
    fun points(state: BackendState, code: String, userId: Long): Long {
        val articleIds = state.table("articles").filter { it.string("owner_code") == code }.map { it.long("id") }.toSet()
        return state.table("article_tips").filter { it.long("user_id") == userId && it.long("article_id") in articleIds }.sumOf { it.long("tip_count") }
    }

    private fun owner(call: Call): Row =
        call.state.table("owners").find { it.string("code") == call.param("feed_owner_code") }
            ?: throw ApiFailure(404, "not_found", "Owner not found")

    /** The page the "page" query asks for (1 when absent) of [rows] under [key], with its meta. */
    private fun page(call: Call, rows: List<Row>, key: String, json: (Row) -> kotlinx.serialization.json.JsonObject): Reply {
        val (shown, meta) = call.pageOf(rows, PAGE_SIZE)
        return Reply.ok(buildJsonObject {
            put(key, JsonArray(shown.map(json)))
            put("meta", meta)
        })
    }
}

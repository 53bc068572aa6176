package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Part of the backend stand-in: the group chat area (chatrooms of a stock, their members, chats
 * and their contents, reactions, read positions, unread counts and notification settings).
 *
 * Tables: "chatrooms", "chatroom_members" (chatroom_id, user_id, owner flags, muted, notified,
 * latest_read_chat_content_id), "chats" (one posting: chatroom_id, user_id), "chat_contents" (one
 * text, image, video or tip of a chat; status "active" or "inactive"; reply_id, mention_user_ids,
 * links) and "chat_reactions" (content_id, user_id, reaction_type). A member's unread count is the
 * number of active contents of the others past the member's read position.
 */
object GroupChatArea : Area {
    private const val BASE = "stocks/{stock_code}/chatroom"

    override fun register(routes: Routes, state: BackendState) {
        routes.get("stocks/{stock_code}/chatrooms") { call ->
            val me = call.user().long("id")
            // All the stock's chats: those the user is no member of come unauthorized (to join by following or registering).
            val rooms = rooms(call)
            Reply.ok(JsonObject(mapOf("chatrooms" to JsonArray(rooms.map { room(state, it, me) }), "meta" to meta(rooms.size))))
        }
        routes.get("stocks/{stock_code}/chatrooms/total_unread_count") { call ->
            val me = call.user().long("id")
            val total = rooms(call).sumOf { unread(state, it.long("id"), me) }
            Reply.ok(toJson(mapOf("unread_count" to total)) as JsonObject)
        }
        // The stock's owners (its chats' owner members), whose messages the chat marks.
        routes.get("stocks/{stock_code}/owner_list") { call ->
            val owners = rooms(call).flatMap { r -> state.table("chatroom_members").filter { it.long("chatroom_id") == r.long("id") && isOwner(it) } }
            Reply.ok(JsonObject(mapOf("owners" to JsonArray(owners.map { it.long("user_id") }.distinct().map { userJson(state, it) }))))
        }
        // The stock's soft-banned users (table "stock_blocks": stock_code, block_user_id), whose messages the chat hides.
        routes.get("stocks/blocks") { call ->
            val blocks = state.table("stock_blocks").filter { it.string("stock_code") == call.query["code"] }
            Reply.ok(JsonObject(mapOf("blocks" to JsonArray(blocks.map { toJson(mapOf("block_user_id" to it.long("block_user_id"))) }))))
        }
        routes.get(BASE) { call ->
            val me = call.user().long("id")
            Reply.ok(JsonObject(mapOf("chatroom" to room(state, roomOf(call), me))))
        }
        routes.get("$BASE/chats") { call -> Reply.ok(page(call)) }
        routes.post("$BASE/chats") { call ->
            val me = memberOf(call)
            val room = roomOf(call)
            val chat = state.table("chats").insert("chatroom_id" to room.long("id"), "user_id" to me.long("user_id"), "created_at" to now())
            contentsToPost(call).forEach { content ->
                state.table("chat_contents").insert(content + mapOf(
                    "chat_id" to toJson(chat.long("id")),
                    "chatroom_id" to toJson(room.long("id")),
                    "status" to toJson("active"),
                    "created_at" to toJson(now()),
                ))
            }
            Reply.ok(JsonObject(mapOf("chat" to chat(state, chat, me.long("user_id")))))
        }
        routes.post("$BASE/chats/create_video") { call ->
            memberOf(call)
            val video = state.table("chat_videos").insert(
                "chatroom_id" to roomOf(call).long("id"),
                "upload_status" to "init_upload",
                "encode_status" to "init_encode",
                "upload_key" to "chat-video-${state.table("chat_videos").rows.size + 1}",
                "multipart" to (call.body["multipart"] as? JsonPrimitive)?.content.toBoolean(),
            )
            Reply.ok(JsonObject(mapOf("video" to video.toJson("chatroom_id", "multipart"))))
        }
        // A video upload slot's chunks, then its completion, which posts the video as the uploader's chat.
        routes.patch("videos/{upload_key}/upload") { call ->
            val video = videoOf(call)
            video["uploaded_chunks"] = video.long("uploaded_chunks") + 1
            Reply.ok(JsonObject(emptyMap()))
        }
        routes.post("videos/{upload_key}/complete") { call ->
            val video = videoOf(call)
            if (video.long("uploaded_chunks") == 0L) throw ApiFailure(422, "unprocessable_entity", "Nothing uploaded")
            if (video.string("upload_status") != "uploaded") {
                video["upload_status"] = "uploaded"
                video["encode_status"] = "encoded"
                val chat = state.table("chats").insert("chatroom_id" to video.long("chatroom_id"), "user_id" to call.user().long("id"), "created_at" to now())
                state.table("chat_contents").insert("chat_id" to chat.long("id"), "chatroom_id" to video.long("chatroom_id"), "type" to "ChatVideo",
                    "status" to "active", "body" to "", "video_id" to video.long("id"), "video_url" to "videos/${video.string("upload_key")}.mp4",
                    "mention_user_ids" to emptyList<Long>(), "links" to emptyList<Any>(), "created_at" to now())
            }
            Reply.ok(JsonObject(mapOf("video" to video.toJson("chatroom_id", "multipart", "uploaded_chunks"))))
        }
        routes.get("$BASE/chats/get_from_video/{video_id}") { call ->
            val me = memberOf(call).long("user_id")
            val content = contentsOf(state, roomOf(call).long("id")).find { it.long("video_id") == call.param("video_id").toLong() }
                ?: throw ApiFailure(404, "not_found", "No such video")
            Reply.ok(JsonObject(mapOf("chat" to chat(state, state.table("chats").byId(content.long("chat_id"))!!, me))))
        }
        routes.put("$BASE/chat_contents/{content_id}/inactive") { call ->
            val me = memberOf(call)
            val content = contentOf(call)
            val own = state.table("chats").byId(content.long("chat_id"))?.long("user_id") == me.long("user_id")
            if (!own && !isOwner(me)) throw ApiFailure(403, "forbidden", "Only the sender or an owner can delete this message")
            content["status"] = "inactive"
            Reply.noContent()
        }
        // The owners' latest active content before max_id (none: no chat_content).
        routes.get("$BASE/chat_contents/latest_of_owner") { call ->
            val me = memberOf(call).long("user_id")
            val roomId = roomOf(call).long("id")
            val maxId = call.query["max_id"]?.toLongOrNull() ?: Long.MAX_VALUE
            val latest = contentsOf(state, roomId).filter { content ->
                content.long("id") < maxId && content.string("status") == "active" &&
                    state.table("chats").byId(content.long("chat_id"))?.let { member(state, roomId, it.long("user_id")) }?.let { isOwner(it) } == true
            }.maxByOrNull { it.long("id") }
            Reply.ok(JsonObject(latest?.let { mapOf("chat_content" to content(state, it, me, withReply = true)) } ?: emptyMap()))
        }
        routes.get("$BASE/chat_contents/{content_id}/chat_reactions/reaction_counts") { call ->
            Reply.ok(reactions(state, contentOf(call).long("id"), memberOf(call).long("user_id")))
        }
        routes.get("$BASE/chat_contents/{content_id}/chat_reactions") { call ->
            memberOf(call)
            val contentId = contentOf(call).long("id")
            val type = call.query["reaction_type"]
            val rows = state.table("chat_reactions").filter { it.long("content_id") == contentId && (type == null || it.string("reaction_type") == type) }
            val room = roomOf(call).long("id")
            val (owners, members) = rows.partition { r -> member(state, room, r.long("user_id"))?.let { isOwner(it) } ?: false }
            fun json(r: Row, owner: Boolean) = toJson(mapOf("user" to user(state, r.long("user_id")), "reaction_type" to r.string("reaction_type"), "owner_flag" to owner))
            Reply.ok(JsonObject(mapOf(
                "owners" to JsonArray(owners.map { json(it, true) }),
                "members" to JsonArray(members.map { json(it, false) }),
                "meta" to meta(rows.size),
            )))
        }
        routes.post("$BASE/chat_contents/{content_id}/chat_reactions") { call -> react(call, create = true) }
        routes.put("$BASE/chat_contents/{content_id}/chat_reactions") { call -> react(call, create = false) }
        routes.delete("$BASE/chat_contents/{content_id}/chat_reactions") { call ->
            val me = memberOf(call).long("user_id")
            val contentId = contentOf(call).long("id")
            if (!state.table("chat_reactions").remove { it.long("content_id") == contentId && it.long("user_id") == me }) {
                throw ApiFailure(404, "not_found", "No reaction to remove")
            }
            Reply.noContent()
        }
        routes.put("$BASE/read") { call ->
            val me = memberOf(call)
            val read = (call.body["latest_read_chat_content_id"] as? JsonPrimitive)?.longOrNull
                ?: throw ApiFailure(400, "bad_request", "missing latest_read_chat_content_id")
            // A read position only moves forward.
            me["latest_read_chat_content_id"] = maxOf(me.long("latest_read_chat_content_id"), read)
            Reply.noContent()
        }
        routes.put("$BASE/notified") { call ->
            val me = memberOf(call)
            me["notified"] = (call.body["notified"] as? JsonPrimitive)?.content.toBoolean()
            Reply.noContent()
        }
        routes.get("$BASE/chatroom_members") { call ->
            memberOf(call)
            val keyword = call.query["keyword"].orEmpty()
            val rows = state.table("chatroom_members").filter { it.long("chatroom_id") == roomOf(call).long("id") }
                .filter { keyword.isEmpty() || user(state, it.long("user_id")).string("nickname").contains(keyword, ignoreCase = true) }
            fun json(m: Row) = toJson(mapOf(
                "user" to user(state, m.long("user_id")),
                "muted" to m.bool("muted"),
                "primary_owner_flag" to m.bool("primary_owner_flag"),
                "subowner_flag" to m.bool("subowner_flag"),
            ))
            val (owners, members) = rows.partition { isOwner(it) }
            Reply.ok(JsonObject(mapOf(
                "owners" to JsonArray(owners.map { json(it) }),
                "members" to JsonArray(members.map { json(it) }),
                "meta" to meta(rows.size),
            )))
        }
        routes.get("current_user/chatroom_apps") { call ->
            val me = call.user().long("id")
            val rooms = state.table("chatroom_members").filter { it.long("user_id") == me && isOwner(it) }
                .mapNotNull { state.table("chatrooms").byId(it.long("chatroom_id")) }
            Reply.ok(JsonObject(mapOf("chatrooms" to JsonArray(rooms.map { room(state, it, me) }), "meta" to meta(rooms.size))))
        }
        // An owner's new chat in the stock of the owner's fan club, with the owner as its primary owner.
        routes.post("current_user/chatroom_apps") { call ->
            val me = call.user()
            val lorderio = state.table("lorderios").find { it.string("feed_owner_code") == me.string("screen_name") }
                ?: throw ApiFailure(403, "forbidden", "Only an owner can create a chat")
            val room = state.table("chatrooms").insert("stock_code" to lorderio.string("stock_code"), "stock_name" to lorderio.string("name"),
                "feed_owner_code" to lorderio.string("feed_owner_code"), "thumbnail" to "", "tippable" to true)
            room["agora_channel_name"] = "chatroom-${room.long("id")}"
            listOf("name", "disclosure_scope_code").forEach { key -> room[key] = call.string(key).orEmpty() }
            listOf("status", "postable_message", "postable_image", "postable_video", "members_viewable")
                .forEach { key -> room[key] = call.string(key).toBoolean() }
            state.table("chatroom_members").insert("chatroom_id" to room.long("id"), "user_id" to me.long("id"), "primary_owner_flag" to true,
                "subowner_flag" to false, "muted" to false, "notified" to true, "latest_read_chat_content_id" to 0L)
            Reply.ok(JsonObject(mapOf("chatroom" to room(state, room, me.long("id")))))
        }
        routes.get("current_user/chatroom_apps/{group_chat_id}") { call ->
            Reply.ok(JsonObject(mapOf("chatroom" to room(state, ownedRoom(call), call.user().long("id")))))
        }
        routes.put("current_user/chatroom_apps/{group_chat_id}") { call ->
            val owned = ownedRoom(call)
            listOf("name", "disclosure_scope_code").forEach { key -> call.string(key)?.let { owned[key] = it } }
            listOf("status", "postable_message", "postable_image", "postable_video", "members_viewable")
                .forEach { key -> call.string(key)?.let { owned[key] = it.toBoolean() } }
            Reply.ok(JsonObject(mapOf("chatroom" to room(state, owned, call.user().long("id")))))
        }
        routes.delete("current_user/chatroom_apps/{group_chat_id}") { call ->
            val id = ownedRoom(call).long("id")
            state.table("chatrooms").remove { it.long("id") == id }
            state.table("chatroom_members").remove { it.long("chatroom_id") == id }
            Reply.noContent()
        }
    }

    private fun rooms(call: Call): List<Row> =
        call.state.table("chatrooms").filter { it.string("stock_code") == call.param("stock_code") }

    private fun roomOf(call: Call): Row {
        val id = call.query["chatroom_id"]?.toLongOrNull() ?: throw ApiFailure(400, "bad_request", "missing chatroom_id")
        return call.state.table("chatrooms").find { it.long("id") == id && it.string("stock_code") == call.param("stock_code") }
            ?: throw ApiFailure(404, "not_found", "No such chatroom")
    }

    private fun ownedRoom(call: Call): Row {
        val id = call.param("group_chat_id").toLong()
        val me = call.user().long("id")
        if (member(call.state, id, me)?.let { isOwner(it) } != true) throw ApiFailure(404, "not_found", "No such chatroom")
        return call.state.table("chatrooms").byId(id)!!
    }

    private fun member(state: BackendState, roomId: Long, userId: Long): Row? =
        state.table("chatroom_members").find { it.long("chatroom_id") == roomId && it.long("user_id") == userId }

    /** The signed-in user's membership of the requested room; others are refused. */
    private fun memberOf(call: Call): Row =
        member(call.state, roomOf(call).long("id"), call.user().long("id"))
            ?: throw ApiFailure(403, "forbidden", "You are not a member of this chatroom")

    private fun videoOf(call: Call): Row =
        call.state.table("chat_videos").find { it.string("upload_key") == call.param("upload_key") }
            ?: throw ApiFailure(404, "not_found", "No such video")

    private fun contentOf(call: Call): Row {
        val id = call.param("content_id").toLong()
        return call.state.table("chat_contents").find { it.long("id") == id && it.long("chatroom_id") == roomOf(call).long("id") }
            ?: throw ApiFailure(404, "not_found", "No such message")
    }

    private fun isOwner(member: Row) = member.bool("primary_owner_flag") || member.bool("subowner_flag")

    private fun user(state: BackendState, id: Long): Row =
        state.table("users").byId(id) ?: Row(mutableMapOf("id" to JsonPrimitive(id)))

    private fun userJson(state: BackendState, id: Long) = user(state, id).let {
        toJson(mapOf("id" to id, "nickname" to it.string("nickname"), "profile_image" to it.string("profile_image"), "active" to true))
    }

    private fun contentsOf(state: BackendState, roomId: Long) =
        state.table("chat_contents").filter { it.long("chatroom_id") == roomId }

    private fun unread(state: BackendState, roomId: Long, userId: Long): Int {
        val read = member(state, roomId, userId)?.long("latest_read_chat_content_id") ?: return 0
        return contentsOf(state, roomId).count { content ->
            content.long("id") > read && content.string("status") == "active" &&
                state.table("chats").byId(content.long("chat_id"))?.long("user_id") != userId
        }
    }

    private fun room(state: BackendState, room: Row, me: Long): JsonObject {
        val id = room.long("id")
        val membership = member(state, id, me)
        val latest = state.table("chats").filter { it.long("chatroom_id") == id }.maxByOrNull { it.long("id") }
        return toJson(mapOf(
            "id" to id,
            "agora_channel_name" to room.string("agora_channel_name"),
            "feed_owner_code" to room.string("feed_owner_code"),
            "stock" to mapOf("code" to room.string("stock_code"), "name" to room.string("stock_name"), "status" to true),
            "status" to room.bool("status"),
            "name" to room.string("name"),
            "thumbnail" to room.string("thumbnail"),
            "disclosure_scope_code" to room.string("disclosure_scope_code"),
            "unread_count" to unread(state, id, me),
            "authorized" to (membership != null),
            "notified" to (membership?.bool("notified") ?: false),
            "latest_chat" to latest?.let { chat(state, it, me) },
            "primary_owner_flag" to (membership?.bool("primary_owner_flag") ?: false),
            "subowner_flag" to (membership?.bool("subowner_flag") ?: false),
            "tippable" to room.bool("tippable"),
            "latest_read_chat_content_id" to membership?.long("latest_read_chat_content_id"),
            "postable_message" to room.bool("postable_message"),
            "postable_image" to room.bool("postable_image"),
            "postable_video" to room.bool("postable_video"),
            "members_viewable" to room.bool("members_viewable"),
        )) as JsonObject
    }

    private fun chat(state: BackendState, chat: Row, me: Long): JsonObject {
        val contents = state.table("chat_contents").filter { it.long("chat_id") == chat.long("id") }
        val sender = chat.long("user_id")
        return toJson(mapOf(
            "id" to chat.long("id"),
            "user" to userJson(state, sender),
            "own_flag" to (sender == me),
            "owner_flag" to (member(state, chat.long("chatroom_id"), sender)?.let { isOwner(it) } ?: false),
            "chat_contents" to contents.map { content(state, it, me, withReply = true) },
        )) as JsonObject
    }

    private fun content(state: BackendState, content: Row, me: Long, withReply: Boolean): JsonObject {
        val chat = state.table("chats").byId(content.long("chat_id"))
        val sender = chat?.long("user_id") ?: 0L
        val mentions = (content["mention_user_ids"] as? JsonArray).orEmpty()
            .mapNotNull { (it as? JsonPrimitive)?.longOrNull }.map { userJson(state, it) }
        val reply = content.long("reply_id").takeIf { withReply && it > 0 }?.let { state.table("chat_contents").byId(it) }
        return JsonObject(content.toJson("chat_id", "chatroom_id", "reply_id", "mention_user_ids") + toJson(mapOf(
            "user" to userJson(state, sender),
            "owner_flag" to (chat?.let { member(state, it.long("chatroom_id"), sender) }?.let { isOwner(it) } ?: false),
            "mentions" to mentions,
            "reply" to reply?.let { content(state, it, me, withReply = false) },
            "reaction" to reactions(state, content.long("id"), me),
        )) as JsonObject)
    }

    private fun reactions(state: BackendState, contentId: Long, me: Long): JsonObject {
        val rows = state.table("chat_reactions").filter { it.long("content_id") == contentId }
        val mine = rows.firstOrNull { it.long("user_id") == me }
        val owners = rows.filter { r ->
            val chat = state.table("chat_contents").byId(contentId)?.long("chatroom_id") ?: 0L
            member(state, chat, r.long("user_id"))?.let { isOwner(it) } ?: false
        }
        return toJson(mapOf(
            "is_already" to (mine != null),
            "reaction_type" to mine?.string("reaction_type").orEmpty(),
            "count" to rows.size,
            "reactions" to rows.groupBy { it.string("reaction_type") }.map { (type, list) -> mapOf("reaction_type" to type, "count" to list.size) },
            "owners" to owners.map { r ->
                user(state, r.long("user_id")).let { mapOf("id" to r.long("user_id"), "nickname" to it.string("nickname"), "profile_image" to it.string("profile_image"), "reaction_type" to r.string("reaction_type")) }
            },
        )) as JsonObject
    }

    private fun react(call: Call, create: Boolean): Reply {
        val me = memberOf(call).long("user_id")
        val contentId = contentOf(call).long("id")
        val type = call.query["reaction_type"]?.takeIf { it.isNotEmpty() } ?: throw ApiFailure(400, "bad_request", "missing reaction_type")
        val table = call.state.table("chat_reactions")
        val existing = table.find { it.long("content_id") == contentId && it.long("user_id") == me }
        when {
            create && existing != null -> throw ApiFailure(409, "conflict", "Already reacted")
            !create && existing == null -> throw ApiFailure(404, "not_found", "No reaction to change")
            existing != null -> existing["reaction_type"] = type
            else -> table.insert("content_id" to contentId, "user_id" to me, "reaction_type" to type)
        }
        return Reply.noContent()
    }

    /**
     * A page of chats around current_chat_content_id (the latest when absent): since_index chats up
     * to it and max_index chats after it; exclude_current_chat_content leaves its own chat out.
     */
    private fun page(call: Call): JsonObject {
        val me = memberOf(call).long("user_id")
        val roomId = roomOf(call).long("id")
        val chats = call.state.table("chats").filter { it.long("chatroom_id") == roomId }.sortedBy { it.long("id") }
        val anchor = call.query["current_chat_content_id"]?.toLongOrNull()
            ?.let { id -> call.state.table("chat_contents").byId(id)?.long("chat_id") }
        val before = call.query["since_index"]?.toIntOrNull() ?: 20
        val after = call.query["max_index"]?.toIntOrNull() ?: 0
        val exclude = call.query["exclude_current_chat_content"].toBoolean()
        val picked = if (anchor == null) {
            chats.takeLast(before)
        } else {
            val older = chats.filter { it.long("id") < anchor || (!exclude && it.long("id") == anchor) }.takeLast(before)
            older + chats.filter { it.long("id") > anchor }.take(after)
        }
        val contentIds = picked.flatMap { c -> call.state.table("chat_contents").filter { it.long("chat_id") == c.long("id") }.map { it.long("id") } }
        return JsonObject(mapOf(
            "chats" to JsonArray(picked.map { chat(call.state, it, me) }),
            "meta" to toJson(mapOf(
                "current_count" to picked.size,
                "min_id" to (contentIds.minOrNull() ?: 0L),
                "max_id" to (contentIds.maxOrNull() ?: 0L),
                "oldest_id" to chats.firstOrNull()?.long("id"),
                "latest_id" to chats.lastOrNull()?.long("id"),
            )),
        ))
    }

    /** A JSON post carries its contents; a multipart one carries one image part per content (all under one name). */
    private fun contentsToPost(call: Call): List<Map<String, kotlinx.serialization.json.JsonElement>> {
        val type = call.string("type") ?: throw ApiFailure(400, "bad_request", "missing type")
        val images = call.body.filterKeys { it.startsWith("contents[][image]") }.values.flatMap { it as? JsonArray ?: listOf(it) }
        if (images.isNotEmpty()) {
            return images.mapIndexed { i, file ->
                toJson(mapOf(
                    "type" to type,
                    "image_url" to "${call.state.setting("image_base_url")}chat/${call.state.table("chat_contents").rows.size + i + 1}.png",
                    "image_width" to 1, "image_height" to 1,
                    "file" to (file as JsonPrimitive).content,
                )) as JsonObject
            }
        }
        val contents = call.body["contents"] as? JsonArray ?: throw ApiFailure(400, "bad_request", "missing contents")
        return contents.filterIsInstance<JsonObject>().map { c ->
            toJson(mapOf(
                "type" to type,
                "body" to (c["body"] as? JsonPrimitive)?.content.orEmpty(),
                "reply_id" to (c["reply_id"] as? JsonPrimitive)?.longOrNull,
                "mention_user_ids" to (c["mentions"] as? JsonArray).orEmpty().mapNotNull { ((it as? JsonObject)?.get("to_user_id") as? JsonPrimitive)?.longOrNull },
                "links" to (c["links"] ?: JsonArray(emptyList())),
            )) as JsonObject
        }
    }

    private fun meta(count: Int) = toJson(mapOf("current_page" to 1, "next_page" to 0, "total_pages" to 1, "total_count" to count))

    private fun now(): String =
        java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Tokyo")).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
}

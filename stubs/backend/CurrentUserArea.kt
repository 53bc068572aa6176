package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Part of the backend stand-in: the signed-in user and the profile, language, push, email and
 * password settings that change it. Every reply shows the stored user as it is after the change.
 */
object CurrentUserArea : Area {
    private val hidden = arrayOf("password", "confirmation_token", "reset_password_token", "uid", "provider")

    /** The user as the app reads it ({"user": {...}}), an owner's with its own fan club (OwnerFanclubArea's). */
    fun userJson(row: Row, state: BackendState): JsonObject = buildJsonObject {
        put("user", JsonObject(row.toJson(*hidden) + listOfNotNull(OwnerFanclubArea.lorderioJson(state, row)?.let { "lorderio" to it })))
    }

    override fun register(routes: Routes, state: BackendState) {
        routes.get("current_user") { call -> Reply.ok(userJson(call.user(), call.state)) }
        routes.put("current_user") { call -> Reply.ok(userJson(call.user().apply { this["individual_information"] = call.body }, call.state)) }
        routes.post("current_user/create_information") { call ->
            val row = call.user()
            row["public_information"] = call.obj("public_information_attributes")
            row["individual_information"] = call.obj("individual_information_attributes")
            Reply.ok(userJson(row, call.state))
        }
        routes.put("current_user/update_nickname") { call -> update(call, "nickname", call.string("nickname")) }
        routes.put("current_user/update_language") { call -> update(call, "language", call.string("language")) }
        routes.put("current_user/update_enable_push") { call ->
            update(call, "enable_bitfanuser_push", call.body["enable_bitfanuser_push"])
        }
        routes.post("current_user/update_profile_image") { call ->
            val image = call.body.values.firstOrNull()?.let { toJson(it) }
            update(call, "profile_image", "${call.state.setting("image_base_url")}${image.toString().trim('"').substringBefore(" (")}")
        }
        routes.put("current_user/update_email") { call ->
            val email = call.string("email").orEmpty()
            if (call.state.table("users").find { it.string("email") == email } != null) {
                throw ApiFailure(422, "email_taken", "Email has already been taken")
            }
            update(call, "email", email)
        }
        routes.put("current_user/update_password") { call ->
            val row = call.user()
            if (row.string("password") != call.string("current_password")) {
                throw ApiFailure(422, "invalid_password", "Current password is invalid")
            }
            if (call.string("password") != call.string("password_confirmation")) {
                throw ApiFailure(422, "password_mismatch", "Password confirmation doesn't match Password")
            }
            row["password"] = call.string("password")
            row["password_generated"] = false
            Reply.ok()
        }
    }

    private fun update(call: Call, field: String, value: Any?): Reply {
        val row = call.user()
        row[field] = value
        return Reply.ok(userJson(row, call.state))
    }
}

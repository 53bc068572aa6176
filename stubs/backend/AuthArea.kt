/*
 * Accounts sit in the users table and every issued token set in tokens, each value a random UUID;
 * no route here deletes a tokens row.
 */
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.UUID

/**
 * Part of the backend stand-in: sign up, email activation, log in, token refresh, log out (the
 * device's push token) and password reset. The mails the real server would send (confirmation
 * and reset tokens) are kept in the "mails" table; tests read them from there.
 */
object AuthArea : Area {
    private const val MIN_PASSWORD = 8

    override fun register(routes: Routes, state: BackendState) {
        routes.post("users") { call ->
            checkClient(call)
            val user = call.obj("user")
            val email = user.text("email")
            val password = user.text("password")
            validate(email, password)
            if (users(call).find { it.string("email") == email } != null) {
                throw ApiFailure(422, "email_taken", "Email has already been taken")
            }
            // An empty confirmed_at marks the account unconfirmed; the password grant refuses it
            // until activation sets a time.
            val row = users(call).insert("email" to email, "password" to password, "confirmed_at" to "")
            sendConfirmation(call, row)
            Reply.created()
        }
        routes.post("users/confirmation") { call ->
            val row = userByEmail(call, call.obj("user").text("email"))
            if (row.string("confirmed_at").isNotEmpty()) {
                throw ApiFailure(422, "already_confirmed", "Email was already confirmed")
            }
            sendConfirmation(call, row)
            Reply.ok()
        }
        routes.post("users/activate") { call ->
            checkClient(call)
            val row = byConfirmationToken(call)
            confirm(row)
            Reply.ok(issueTokens(call, row))
        }
        routes.post("users/reactivate") { call ->
            checkClient(call)
            val row = byConfirmationToken(call)
            val password = call.string("password").orEmpty()
            validate(row.string("email"), password)
            row["password"] = password
            confirm(row)
            Reply.ok(issueTokens(call, row))
        }
        routes.post("users/external_providers") { call ->
            checkClient(call)
            val provider = call.string("provider").orEmpty()
            val uid = call.string("uid").orEmpty()
            var row = users(call).find { it.string("provider") == provider && it.string("uid") == uid }
            if (row == null) {
                if (call.string("login_type") == "sign_in") throw ApiFailure(404, "user_not_found", "No account is linked to this $provider account")
                // Provider accounts start confirmed with an empty password, which the password
                // grant always refuses.
                row = users(call).insert(
                    "email" to call.string("email"), "screen_name" to call.string("screen_name"),
                    "provider" to provider, "uid" to uid, "password" to "", "password_generated" to true,
                )
                confirm(row)
            }
            Reply.ok(issueTokens(call, row))
        }
        routes.post("oauth/token") { call ->
            checkClient(call)
            when (call.string("grant_type")) {
                "password" -> {
                    val row = users(call).find { it.string("email") == call.string("username") }
                    if (row == null || row.string("password").isEmpty() || row.string("password") != call.string("password")) {
                        throw ApiFailure(400, "invalid_grant", "Invalid email or password")
                    }
                    if (row.string("confirmed_at").isEmpty()) throw ApiFailure(400, "unconfirmed", "Email is not confirmed yet")
                    Reply.ok(issueTokens(call, row))
                }
                "refresh_token" -> {
                    val refresh = call.string("refresh_token").orEmpty()
                    val old = call.state.table("tokens").find { refresh.isNotEmpty() && it.string("refresh_token") == refresh }
                        ?: throw ApiFailure(400, "invalid_grant", "The refresh token is invalid")
                    // The refreshed pair stays valid: the account checks refresh an account's tokens and go on with the ones they hold.
                    val row = users(call).byId(old.long("user_id")) ?: throw ApiFailure(400, "invalid_grant", "The user is gone")
                    Reply.ok(issueTokens(call, row))
                }
                else -> throw ApiFailure(400, "unsupported_grant_type", "Unsupported grant type")
            }
        }
        routes.post("users/password") { call ->
            val row = userByEmail(call, call.obj("user").text("email"))
            val token = UUID.randomUUID().toString()
            row["reset_password_token"] = token
            call.state.table("mails").insert("to" to row.string("email"), "kind" to "reset_password", "token" to token)
            Reply.ok()
        }
        routes.put("users/password") { call ->
            val user = call.obj("user")
            val token = user.text("reset_password_token")
            val row = users(call).find { token.isNotEmpty() && it.string("reset_password_token") == token }
                ?: throw ApiFailure(404, "invalid_token", "Reset password token is invalid")
            val password = user.text("password")
            if (password != user.text("password_confirmation")) {
                throw ApiFailure(422, "password_mismatch", "Password confirmation doesn't match Password")
            }
            validate(row.string("email"), password)
            row["password"] = password
            row["reset_password_token"] = ""
            Reply.ok()
        }
        routes.post("current_user/terminal_tokens") { call ->
            val user = call.user()
            val token = call.string("token").orEmpty()
            // Removing the token first moves a device's token to whoever registers it last.
            call.state.table("terminal_tokens").remove { it.string("token") == token }
            call.state.table("terminal_tokens").insert("user_id" to user.long("id"), "token" to token, "device" to call.string("device"))
            Reply.created()
        }
        // Log out: the device's push token is dropped, so nothing more is sent to it.
        routes.delete("current_user/terminal_tokens") { call ->
            val user = call.user()
            val token = call.string("token").orEmpty()
            if (!call.state.table("terminal_tokens").remove { it.long("user_id") == user.long("id") && it.string("token") == token }) {
                throw ApiFailure(404, "not_found", "Terminal token not found")
            }
            Reply.noContent()
        }
    }

    private fun users(call: Call) = call.state.table("users")

    private fun JsonObject.text(name: String) = (this[name] as? JsonPrimitive)?.content.orEmpty()

    private fun checkClient(call: Call) {
        val id = call.string("client_id")
        val secret = call.string("client_secret")
        call.state.table("clients").find { it.string("client_id") == id && it.string("client_secret") == secret }
            ?: throw ApiFailure(401, "invalid_client", "Client authentication failed")
    }

    private fun validate(email: String, password: String) {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw ApiFailure(422, "invalid_email", "Email is invalid")
        if (password.length < MIN_PASSWORD) {
            throw ApiFailure(422, "password_too_short", "Password is too short (minimum is $MIN_PASSWORD characters)")
        }
    }

    private fun userByEmail(call: Call, email: String): Row =
        users(call).find { it.string("email") == email } ?: throw ApiFailure(404, "not_found", "Email not found")

    private fun byConfirmationToken(call: Call): Row {
        val token = call.string("confirmation_token").orEmpty()
        return users(call).find { token.isNotEmpty() && it.string("confirmation_token") == token }
            ?: throw ApiFailure(404, "invalid_token", "Confirmation token is invalid")
    }

    private fun sendConfirmation(call: Call, row: Row) {
        val token = UUID.randomUUID().toString()
        row["confirmation_token"] = token
        call.state.table("mails").insert("to" to row.string("email"), "kind" to "confirmation", "token" to token)
    }

    private fun confirm(row: Row) {
        row["confirmed_at"] = SystemArea.now()
        row["confirmation_token"] = ""
    }

    private fun issueTokens(call: Call, row: Row): JsonObject {
        val tokens = call.state.table("tokens").insert(
            "user_id" to row.long("id"),
            "access_token" to UUID.randomUUID().toString(),
            "refresh_token" to UUID.randomUUID().toString(),
            "id_token" to UUID.randomUUID().toString(),
        )
        return JsonObject(tokens.toJson("id", "user_id").toMap() + ("token_type" to JsonPrimitive("Bearer")))
    }
}

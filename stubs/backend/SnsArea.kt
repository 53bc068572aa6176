package backend

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * Part of the backend stand-in: the owner's SNS accounts as the SNS link screen reaches them.
 * Instagram's servers: the OAuth code exchange (`instagram/oauth/access_token`, a form) and the graph API's
 * long-lived token and user (`instagram-graph/access_token`, `instagram-graph/{version}/me`), over the tables
 * "instagram_accounts" (id, username), "instagram_codes" (code, account_id: what Instagram's authorization page
 * hands to the redirect once the account signed in; a code works once) and "instagram_tokens" (token,
 * account_id, long_lived). The backend's link of an account to the signed-in owner
 * (`POST current_user/owner/connections`): one "owner_connections" row a provider (LorderioArea lists and
 * unlinks them), replaced by a new link.
 */
object SnsArea : Area {
    private const val LONG_LIVED_SECONDS = 60L * 24 * 60 * 60

    override fun register(routes: Routes, state: BackendState) {
        routes.post("instagram/oauth/access_token") { call ->
            if (call.string("grant_type") != "authorization_code" || call.string("client_id").isNullOrEmpty() ||
                call.string("redirect_uri").isNullOrEmpty()
            ) {
                throw ApiFailure(400, "invalid_request", "client_id, redirect_uri and grant_type authorization_code are required")
            }
            val codes = call.state.table("instagram_codes")
            val code = codes.find { it.string("code") == call.string("code") }
                ?: throw ApiFailure(400, "invalid_grant", "unknown or used authorization code")
            codes.remove { it === code }
            Reply.ok(buildJsonObject { put("access_token", issueToken(call.state, code.long("account_id"), longLived = false)) })
        }
        routes.get("instagram-graph/access_token") { call ->
            if (call.query["grant_type"] != "ig_exchange_token") throw ApiFailure(400, "invalid_request", "grant_type ig_exchange_token is required")
            val short = tokenRow(call.state, call.query["access_token"])
            if (short.bool("long_lived")) throw ApiFailure(400, "invalid_request", "already a long-lived token")
            Reply.ok(buildJsonObject {
                put("access_token", issueToken(call.state, short.long("account_id"), longLived = true))
                put("expires_in", LONG_LIVED_SECONDS)
            })
        }
        routes.get("instagram-graph/{version}/me") { call ->
            val account = call.state.table("instagram_accounts").byId(tokenRow(call.state, call.query["access_token"]).long("account_id"))
                ?: throw ApiFailure(404, "not_found", "no such account")
            Reply.ok(buildJsonObject {
                put("id", account.long("id").toString())
                put("username", account.string("username"))
            })
        }
        routes.post("current_user/owner/connections") { call ->
            val userId = call.user().long("id")
            val provider = call.string("provider")
            val screenName = when (provider) {
                "instagram" -> (call.obj("instagram")["username"] as? JsonPrimitive)?.content
                "google" -> (call.obj("google")["screen_name"] as? JsonPrimitive)?.content
                else -> throw ApiFailure(422, "invalid_provider", "unknown provider $provider")
            }.orEmpty()
            val links = call.state.table("owner_connections")
            links.remove { it.long("user_id") == userId && it.string("provider") == provider }
            links.insert("user_id" to userId, "provider" to provider, "screen_name" to screenName)
            Reply.ok()
        }
    }

    private fun issueToken(state: BackendState, accountId: Long, longLived: Boolean): String {
        val token = UUID.randomUUID().toString()
        state.table("instagram_tokens").insert("token" to token, "account_id" to accountId, "long_lived" to longLived)
        return token
    }

    private fun tokenRow(state: BackendState, token: String?): Row =
        state.table("instagram_tokens").find { it.string("token") == token }
            ?: throw ApiFailure(401, "invalid_token", "invalid access token")
}

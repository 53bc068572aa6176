package backend

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.net.URLEncoder
import java.util.UUID

/**
 * Part of the backend stand-in: the owner's SNS accounts as the SNS link screen reaches them.
 * Instagram's servers: the OAuth code exchange (`instagram/oauth/access_token`, a form) and the graph API's
 * long-lived token and user (`instagram-graph/access_token`, `instagram-graph/{version}/me`), over the tables
 * "instagram_accounts" (id, username), "instagram_codes" (code, account_id: what Instagram's authorization page
 * hands to the redirect once the account signed in; a code works once) and "instagram_tokens" (token,
 * account_id, long_lived). Google's sign-in and APIs as the YouTube link reaches them (AppAuth to the TLS address,
 * the APIs to the plain one): the authorization page (`google/o/oauth2/auth`), where the first row of
 * "google_accounts" (sub, channel_id, channel_title; no channel_id: no channel) signs in and which redirects
 * with a new "google_codes" code and the request's state (no account: `error=access_denied`, the page closed);
 * the token exchange (`google/token`, a form; a code works once, for its redirect_uri) into "google_tokens";
 * the user (`google/oauth2/v3/userinfo`) and the YouTube channel (`google/youtube/v3/channels`) of a bearer token.
 * The backend's link of an account to the signed-in owner
 * (`POST current_user/owner/connections`): one "owner_connections" row a provider (LorderioArea lists and
 * unlinks them), replaced by a new link.
 */
object SnsArea : Area {
    private const val LONG_LIVED_SECONDS = 60L * 24 * 60 * 60
    private const val GOOGLE_TOKEN_SECONDS = 60L * 60

    override fun register(routes: Routes, state: BackendState) {
        // Instagram's exchange also requires client_secret, lets a code live only an hour and
        // returns user_id as well. This stub checks neither the secret nor the code's age, and it
        // returns only the token.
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
        // Instagram requires client_secret here too, but this stub does not check it, and no token
        // it issues ever expires.
        routes.get("instagram-graph/access_token") { call ->
            if (call.query["grant_type"] != "ig_exchange_token") throw ApiFailure(400, "invalid_request", "grant_type ig_exchange_token is required")
            val short = tokenRow(call.state, call.query["access_token"])
            if (short.bool("long_lived")) throw ApiFailure(400, "invalid_request", "already a long-lived token")
            Reply.ok(buildJsonObject {
                put("access_token", issueToken(call.state, short.long("account_id"), longLived = true))
                put("expires_in", LONG_LIVED_SECONDS)
            })
        }
        // Instagram returns only the fields its fields query names. This stub ignores that query
        // and always gives id and username.
        routes.get("instagram-graph/{version}/me") { call ->
            val account = call.state.table("instagram_accounts").byId(tokenRow(call.state, call.query["access_token"]).long("account_id"))
                ?: throw ApiFailure(404, "not_found", "no such account")
            Reply.ok(buildJsonObject {
                put("id", account.long("id").toString())
                put("username", account.string("username"))
            })
        }
        // Google's page lets the user pick an account and consent to the scopes, and it accepts
        // only registered redirect URIs. Here the first account signs in at once, scope is ignored
        // and any non-empty redirect_uri passes.
        routes.get("google/o/oauth2/auth") { call ->
            val redirect = call.query["redirect_uri"]
            if (call.query["response_type"] != "code" || call.query["client_id"].isNullOrEmpty() || redirect.isNullOrEmpty()) {
                throw ApiFailure(400, "invalid_request", "client_id, redirect_uri and response_type code are required")
            }
            val account = call.state.table("google_accounts").find { true }
            val answer = if (account == null) {
                "error=access_denied"
            } else {
                val code = UUID.randomUUID().toString()
                call.state.table("google_codes").insert("code" to code, "account_id" to account.long("id"), "redirect_uri" to redirect)
                "code=$code"
            }
            val state = call.query["state"]?.let { "&state=" + URLEncoder.encode(it, "UTF-8") }.orEmpty()
            Reply(302, null, mapOf("Location" to "$redirect?$answer$state"))
        }
        // Google checks the PKCE code_verifier against the code_challenge that AppAuth sent. This
        // stub ignores both, as well as client_secret.
        routes.post("google/token") { call ->
            if (call.string("grant_type") != "authorization_code" || call.string("client_id").isNullOrEmpty()) {
                throw ApiFailure(400, "invalid_request", "client_id and grant_type authorization_code are required")
            }
            val codes = call.state.table("google_codes")
            val code = codes.find { it.string("code") == call.string("code") && it.string("redirect_uri") == call.string("redirect_uri") }
                ?: throw ApiFailure(400, "invalid_grant", "unknown or used authorization code")
            codes.remove { it === code }
            val token = UUID.randomUUID().toString()
            call.state.table("google_tokens").insert("token" to token, "account_id" to code.long("account_id"))
            Reply.ok(buildJsonObject {
                put("access_token", token)
                put("refresh_token", UUID.randomUUID().toString())
                put("expires_in", GOOGLE_TOKEN_SECONDS)
                put("token_type", "Bearer")
            })
        }
        routes.get("google/oauth2/v3/userinfo") { call ->
            Reply.ok(buildJsonObject { put("sub", googleAccount(call).string("sub")) })
        }
        routes.get("google/youtube/v3/channels") { call ->
            val account = googleAccount(call)
            Reply.ok(buildJsonObject {
                put("items", buildJsonArray {
                    if (account.string("channel_id").isNotEmpty()) addJsonObject {
                        put("id", account.string("channel_id"))
                        putJsonObject("snippet") { put("title", account.string("channel_title")) }
                    }
                })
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

    private fun googleAccount(call: Call): Row =
        call.state.table("google_tokens").find { it.string("token") == call.token }
            ?.let { call.state.table("google_accounts").byId(it.long("account_id")) }
            ?: throw ApiFailure(401, "invalid_token", "invalid access token")

    private fun tokenRow(state: BackendState, token: String?): Row =
        state.table("instagram_tokens").find { it.string("token") == token }
            ?: throw ApiFailure(401, "invalid_token", "invalid access token")
}

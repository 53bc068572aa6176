/*
 * Asks AuthApi to bypass the webview and discards any result.
 */
package app.account.api

import app.api.AuthApi

class SessionRepository(
    private val api: AuthApi,
) {
    suspend fun loadStatus() {
        api.bypassWebview()
    }
}

/*
 * Clears the signed-in user's local state in one logout call: stored preferences, the content and
 * image caches, the owner state cache and the web session cookies.
 */
package app.core

import app.account.api.AppPreferences
import app.account.api.OwnerLorderioState
import app.account.api.clearAll
import app.currency.WebSessionCookies

class LogoutHandler(
    private val prefs: AppPreferences,
    private val userAppModel: OwnerLorderioState,
    private val appCookie: WebSessionCookies,
) {
    fun logout() {
        prefs.clearAll()
        ContentCache.clear()
        userAppModel.clearCache()
        ImageCache.clear()
        appCookie.clearSession()
    }
}

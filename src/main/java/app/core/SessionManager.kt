/*
 * Handles session teardown: logoutIfNotLoggedIn clears the cached owner state only when
 * preferences report no login, and purgeUserData delegates to the LogoutHandler's logout.
 */
package app.core

import app.account.api.AppPreferences
import app.account.api.OwnerLorderioState
import app.account.api.isLoggedIn
import app.lorderio.SessionUseCase
import app.lorderio.UserUseCase

class SessionManager(
    private val authUseCase: SessionUseCase,
    private val userUseCase: UserUseCase,
    private val userAppModel: OwnerLorderioState,
    private val prefs: AppPreferences,
    private val userDataPurger: LogoutHandler
) {
    fun logoutIfNotLoggedIn() {
        if (!prefs.isLoggedIn()) {
            userAppModel.clearCache()
        }
    }

    fun purgeUserData() {
        userDataPurger.logout()
    }
}

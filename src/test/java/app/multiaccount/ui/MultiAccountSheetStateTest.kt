/*
 * Checks MultiAccountUiState.fromSetting: row order, the main, active and switchable flags, and
 * when the add row is offered. It also checks how AccountMappers.mapError turns exceptions into
 * SwitchError values.
 */
package app.multiaccount.ui

import app.account.MultiAccount
import app.account.MultiAccountUser
import app.auth.result.Auth
import app.multiaccount.domain.MultiAccountErrorType
import com.dalvorix.skiyaki.bitfanUser.shared.feature.multiaccount.data.MultiAccountUseCaseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the multi-account sheet shows for a setting, and how a refused switch reaches it. */
class MultiAccountSheetStateTest {

    /**
     * Each user's name, image path and tokens are derived from its id, so user 2 is named user2.
     */
    private fun user(id: Long) = MultiAccountUser(id, "user$id", "https://img/$id", Auth("a$id", "r$id", "i$id"))

    @Test
    fun eachRowCarriesItsMainActiveAndSwitchableFlags() {
        val setting = MultiAccount.create(user(1), isDevelop = false)
        // addAndActivate adds user 2 and makes it the active account in place of the main one.
        setting.addAndActivate(user(2))

        val state = MultiAccountUiState.fromSetting(setting, isSwitching = false)

        assertEquals(listOf(1L, 2L), state.users.map { it.userId })
        val (main, active) = state.users
        // The main user is not active after the switch but can still be switched to. The active
        // user cannot be switched to.
        assertTrue(main.isMainUser && !main.isActiveUser && main.userSwitchable)
        assertTrue(!active.isMainUser && active.isActiveUser && !active.userSwitchable)
        assertEquals("user2", active.userName)
        assertTrue(state.canAddLoginUser)
    }

    @Test
    fun aFullSettingOffersNoAddRow() {
        val setting = MultiAccount.create(user(1), isDevelop = false)
        (2L..10L).forEach { setting.addUser(user(it)) }

        assertFalse(MultiAccountUiState.fromSetting(setting, isSwitching = false).canAddLoginUser)
    }

    @Test
    fun aRefusedSwitchKeepsItsReasonAndOtherErrorsTheirMessage() {
        assertEquals(
            SwitchError.UseCaseError(MultiAccountErrorType.CANNOT_SWITCH_TO_USER),
            AccountMappers.mapError(MultiAccountUseCaseException(MultiAccountErrorType.CANNOT_SWITCH_TO_USER)),
        )
        // Any other exception maps to OtherError with the fixed text Error, not the exception's
        // own message.
        assertEquals(SwitchError.OtherError("Error"), AccountMappers.mapError(IllegalStateException("boom")))
    }
}

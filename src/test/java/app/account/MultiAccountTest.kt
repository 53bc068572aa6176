/*
 * Exercises MultiAccount's in-memory user list: adding and activating, switching, refusing invalid
 * changes, removing back to the main user, the release-build size limit, and the round trip
 * through SerializableMultiAccountUser. Each test starts from a fresh list created with user(1),
 * which stays the main user.
 */
package app.account

import app.auth.result.Auth
import com.dalvorix.skiyaki.bitfanUser.models.data.multiaccount.MultiAccountModelException
import com.dalvorix.skiyaki.bitfanUser.models.data.multiaccount.SerializableMultiAccountUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The multi-account rules the add, switch and log-out jobs rest on. */
class MultiAccountTest {

    /**
     * Name, image and tokens all derive from the id, so two calls with the same id build equal
     * users; storedUserKeepsItsTokens relies on this.
     */
    private fun user(id: Long) = MultiAccountUser(id, "user$id", "https://img/$id", Auth("a$id", "r$id", "i$id"))

    @Test
    fun addingActivatesTheNewUserAndSwitchingBackWorks() {
        val accounts = MultiAccount.create(user(1), isDevelop = false)
        accounts.addAndActivate(user(2))

        assertEquals(2L, accounts.activeUser.userId)
        assertTrue(accounts.canSwitchTo(1))
        // The active user is never a switch target; only another user held in the list is.
        assertFalse(accounts.canSwitchTo(2))

        accounts.switchActiveUser(1)
        assertEquals(1L, accounts.activeUser.userId)
    }

    @Test
    fun refusedChangesThrowTheModelErrorWithItsMessage() {
        val accounts = MultiAccount.create(user(1), isDevelop = false)
        accounts.addUser(user(2))

        // user(2) is already in the list from the addUser call above, so this second add is the
        // duplicate.
        val duplicate = assertThrows(MultiAccountModelException::class.java) { accounts.addUser(user(2)) }
        assertTrue(duplicate.message!!.isNotEmpty())
        // User 1 is still active because addUser, unlike addAndActivate, does not switch; both
        // removing user 1 and switching to it are refused.
        assertThrows(MultiAccountModelException::class.java) { accounts.removeUser(1) }
        assertThrows(MultiAccountModelException::class.java) { accounts.switchActiveUser(1) }
    }

    @Test
    fun removingTheActiveUserReturnsToTheMainUser() {
        val accounts = MultiAccount.create(user(1), isDevelop = false)
        accounts.addAndActivate(user(2))

        accounts.removeUserAndReturnToMain(2)

        assertEquals(1L, accounts.activeUser.userId)
        assertFalse(accounts.hasUser(2))
    }

    @Test
    fun releaseBuildsHoldTenUsers() {
        val accounts = MultiAccount.create(user(1), isDevelop = false)
        (2L..10L).forEach { accounts.addUser(user(it)) }

        assertFalse(accounts.canAddUser())
        assertThrows(MultiAccountModelException::class.java) { accounts.addUser(user(11)) }
    }

    @Test
    fun storedUserKeepsItsTokens() {
        // Converts to the stored form and back; equality shows the name, image and all three
        // tokens survive the round trip.
        val stored = SerializableMultiAccountUser.fromMultiAccountUser(user(3)).toMultiAccountUser()

        assertEquals(user(3), stored)
    }
}

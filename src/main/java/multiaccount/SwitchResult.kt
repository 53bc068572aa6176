package multiaccount

import app.account.MultiAccount

/**
 * Result of switching to another logged-in account, with the setting as saved after it.
 */
sealed class SwitchResult(val accountData: MultiAccount) {
    /** The target account was made active. */
    class Success(accountData: MultiAccount) : SwitchResult(accountData)

    /** The target account no longer logs in and was removed from the list; the active user stays. */
    class Failure(accountData: MultiAccount) : SwitchResult(accountData)
}

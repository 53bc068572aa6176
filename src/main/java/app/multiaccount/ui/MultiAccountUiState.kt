/*
 * Builds the list screen state from a MultiAccount setting: the rows come from AccountMappers, the
 * add-row flag comes from canAddUser, and isSwitching is passed through.
 */
package app.multiaccount.ui

import app.account.MultiAccount

data class MultiAccountUiState(
    val users: List<MultiAccountUserUiData>,
    val canAddLoginUser: Boolean,
    val isSwitching: Boolean
) {
    companion object {
        fun fromSetting(
            setting: MultiAccount,
            isSwitching: Boolean
        ): MultiAccountUiState {
            return MultiAccountUiState(
                users = AccountMappers.mapAccounts(setting),
                canAddLoginUser = setting.canAddUser(),
                isSwitching = isSwitching
            )
        }
    }
}

/*
 * Flattens a MultiAccountUser into the fields shown in the account list. userId, nickname and
 * profileImage are copied unchanged, while the main, active and switchable flags come from the
 * caller rather than from the user object.
 */
package app.multiaccount.ui

import app.account.MultiAccountUser

data class MultiAccountUserUiData(
    val userId: Long,
    val userName: String,
    val profileImage: String,
    val isMainUser: Boolean,
    val isActiveUser: Boolean,
    val userSwitchable: Boolean,
) {
    companion object {
        fun create(
            user: MultiAccountUser,
            isMainUser: Boolean,
            isActiveUser: Boolean,
            userSwitchable: Boolean,
        ): MultiAccountUserUiData =
            MultiAccountUserUiData(
                userId = user.userId,
                userName = user.nickname,
                profileImage = user.profileImage,
                isMainUser = isMainUser,
                isActiveUser = isActiveUser,
                userSwitchable = userSwitchable,
            )
    }
}

/*
 * Converts a MultiAccount to and from a kotlinx-serializable snapshot of the main user id, the
 * active user id and the login users, converting each user through SerializableMultiAccountUser.
 * The main and active users are stored only as their ids.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.multiaccount

import app.account.MultiAccount
import kotlinx.serialization.Serializable

@Serializable
data class SerializableMultiAccountSetting(
    val mainUserId: Long, val activeUserId: Long, val loginUsers: List<SerializableMultiAccountUser>) {
    companion object {
        fun fromMultiAccountSetting(multiAccountSetting: MultiAccount): SerializableMultiAccountSetting {
            val loginUsers = multiAccountSetting.loginUsers.map {
                SerializableMultiAccountUser.fromMultiAccountUser(it)
            }
            return SerializableMultiAccountSetting(
                multiAccountSetting.mainUser.userId,
                multiAccountSetting.activeUser.userId,
                loginUsers)
        }
    }

    /**
     * The enabled flag is not part of the serialized data, so the caller must supply it here;
     * login users keep their stored order.
     */
    fun toMultiAccountSetting(enabled: Boolean): MultiAccount {
        val loginUsers = loginUsers.map {
            it.toMultiAccountUser()
        }
        return MultiAccount(
            mainUserId,
            activeUserId,
            loginUsers,
            enabled)
    }
}

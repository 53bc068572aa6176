/*
 * Keeps a private set of UserRole values and exposes only membership checks for three roles. With
 * the empty instance, every check is false.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.user

import kotlinx.serialization.Serializable
import app.models.related.UserRole

@Serializable
class UserRoles(
    private val roles: kotlin.collections.Set<UserRole>
) {
    fun hasAudioScenarioSetting(): Boolean {
        return roles.contains(UserRole.AudioScenarioSetting)
    }

    val hasLanguageTh: Boolean
        get() = roles.contains(UserRole.LanguageTh)

    val hasScreenCapture: Boolean
        get() = roles.contains(UserRole.ScreenCapture)

    companion object {
        // User uses this shared instance as its default roles.
        val empty = UserRoles(emptySet())
    }
}

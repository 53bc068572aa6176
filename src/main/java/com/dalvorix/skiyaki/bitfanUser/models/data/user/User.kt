/*
 * A serializable user record in which every field has a default, so a blank User can be built and
 * a payload that leaves fields out still decodes. Empty strings and -1 mark absent values, and the
 * helpers below test for them.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.user

import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: Long = -1,
    val email: String = "",
    val confirmedAt: String = "",
    val code: String = "",
    var nickname: String = "",
    val profileImage: String = "",
    val identificationStatusCode: String = "",
    val individualInformation: IndividualInformation = IndividualInformation(),
    val hasNotPassword: Boolean = false,
    val permittedMultiAccount: Boolean = false,
    val lorderio: Lorderio = Lorderio(),
    val notificationState: Boolean = true,
    val roles: UserRoles = UserRoles.empty
) {
    /**
     * This is computed on each read, not stored, so it is not serialized. It is true when
     * confirmedAt is non-empty, whatever its format.
     */
    val hasConfirmedAt: Boolean
        get() = confirmedAt.isNotEmpty()

    /**
     * Because nickname is a var, this result can change after a later assignment.
     */
    fun hasNickname(): Boolean {
        return nickname.isNotEmpty()
    }

    fun hasEmail(): Boolean {
        return email.isNotEmpty()
    }

    /** The user's address on the service (the user code) that the profile shows. */
    fun ownerAddress(): String = code
}

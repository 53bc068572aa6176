/*
 * Sends a password change to the user API by packing the current, new and confirmation passwords
 * into one UpdatePasswordRequest. It does no checking of its own, and any exception from the API
 * call passes to the caller.
 */
package app.settings

import app.api.BitfanUserApi
import com.dalvorix.skiyaki.bitfanUser.network.user.password.UpdatePasswordRequest

class PasswordRepository(
    private val api: BitfanUserApi
) {
    suspend fun updatePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        api.updatePassword(
            UpdatePasswordRequest(
                currentPassword = currentPassword,
                password = newPassword,
                passwordConfirmation = confirmPassword
            )
        )
    }
}

/*
 * Sends a new email address to the user API; failures propagate to the caller.
 */
package app.settings

import app.api.BitfanUserApi
import com.dalvorix.skiyaki.bitfanUser.network.user.email.UpdateEmailRequest

class EmailRepository(private val api: BitfanUserApi) {
    suspend fun updateEmail(email: String) {
        api.updateEmail(UpdateEmailRequest(email))
    }
}

/*
 * Converts a user's identification status code into a VerificationStatus through fromCode.
 */
package app.location

import app.verify.VerificationStatus
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User

fun User.toRegion(): VerificationStatus {
    return VerificationStatus.fromCode(identificationStatusCode)
}

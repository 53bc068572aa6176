/*
 * Copies id, nickname and profile image into a RelatedUser, passing true last.
 */
package app.common.view

import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User

fun User.toRelatedUser(): RelatedUser {
    return RelatedUser(id, nickname, profileImage, true)
}

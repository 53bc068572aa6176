/*
 * Maps a related user response to RelatedUser, copying id, nickname, profile image and the active
 * flag.
 */
package app.mapper

import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse

fun toRelatedUser(response: RelatedUserResponse): RelatedUser {
    return RelatedUser(
        id = response.id,
        nickname = response.nickname,
        iconUrl = response.profileImage,
        active = response.active
    )
}

/**
 * JvmName keeps this extension's JVM name apart from the top-level function taking the same
 * parameter.
 */
@JvmName("relatedUserOf")
fun RelatedUserResponse.toRelatedUser(): RelatedUser = toRelatedUser(this)

/** The mapping under the name the repositories call it by. */
object RelatedUserMapper {
    fun toRelatedUser(response: RelatedUserResponse): RelatedUser = app.mapper.toRelatedUser(response)
}

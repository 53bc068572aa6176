/*
 * Pairs a file to upload with the user ids used to tell whether the self user or the photo user is
 * the owner.
 */
package galvatro

import java.io.File

data class GalvaTroUploadFile(
    private val selfUserId: Long,
    val talkUserId: Long,
    private val ownerId: Long,
    private val photoUserId: Long,
    val file: File,
) {
    val isSelfOwner get() = selfUserId == ownerId

    val isPhotoUserOwner get() = photoUserId == ownerId
}

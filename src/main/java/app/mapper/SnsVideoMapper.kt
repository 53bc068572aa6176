package app.mapper

import snsvideo.SnsVideo
import app.article2.MediaType
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.SnsVideoResponse

/**
 * videoImageUrl is filled from thumbnailUrl. The media type goes through MediaType.findByKey.
 */
fun toSnsVideo(response: SnsVideoResponse) = SnsVideo(
    id = response.id,
    videoImageUrl = response.thumbnailUrl,
    mediaType = MediaType.findByKey(key = response.mediaType),
    title = response.title
)

package app.mapper

import model.SnsVideo
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.SnsVideoResponse

/**
 * The title and preview image of a video link.
 */
fun toSnsVideo(response: SnsVideoResponse) = SnsVideo(
    title = response.title,
    thumbnailUrl = response.thumbnailUrl,
)

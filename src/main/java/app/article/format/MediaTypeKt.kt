/*
 * Maps each BroadcastType to its title string resource; the when has no fallback branch.
 */
package app.article.format

import app.broadcast.BroadcastType
import app.common.res.StringRes

fun BroadcastType.mediaTypeTitleRes(): Int =
    when (this) {
        BroadcastType.Video -> StringRes.media_type_video
        BroadcastType.Radio -> StringRes.media_type_radio
    }

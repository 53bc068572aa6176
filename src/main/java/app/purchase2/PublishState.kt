/*
 * Maps a published flag to one of two states. Each state carries three resource ids for a title,
 * an icon and a color, and fromPublished picks Publish for true and UnPublish for false.
 */
package app.purchase2

import app.common.res.ColorResources
import app.common.res.DrawableRes

enum class PublishState(
    val titleRes: Int,
    val iconRes: Int,
    val colorRes: Int,
) {
    Publish(
        WebViewFragment.publishTitle,
        ColorResources.publishIcon,
        DrawableRes.iconEnd,
    ),
    UnPublish(
        WebViewFragment.unpublishTitle,
        ColorResources.unpublishIcon,
        DrawableRes.unpublishColor,
    ),
    ;

    companion object {
        fun fromPublished(published: Boolean): PublishState = if (published) Publish else UnPublish
    }
}

/*
 * Article display helpers: counts that blank out below one, the owner's notification state, the
 * media to show, and the owner "via" label.
 */
package app.article.format

import android.content.Context
import app.analytics.ObjectParticleFormatter
import app.article.Article
import app.article.Media
import app.common.res.StringRes
import app.common.util.formatCompactNumber
import app.common.util.isTrue
import app.locale.AppLanguage

fun Article.Companion.formatCountOrEmpty(count: Int): String {
    // Zero and negative counts give an empty string, and 5 gives "5".
    return if (count < 1) "" else "$count"
}

val Article?.isNotificationOn: Boolean
    get() {
        return (this?.owner)?.isEnabled.isTrue()
    }

val Article.tagList: List<Media>
    get() {
        // Real media come first. Otherwise the thumbnail becomes a single image entry, and with
        // neither the list is empty.
        return if (medias.isNotEmpty()) {
            medias
        } else if (thumbnailUrl.isNotEmpty()) {
            listOf(Media.ofImage(thumbnailUrl))
        } else {
            listOf()
        }
    }

fun Article.Companion.formatCountWithUnit(count: Int): String {
    return if (count < 1) "" else count.formatCompactNumber
}

fun Article.getLabelWithName(context: Context, languageSetting: AppLanguage): String {
    // viaName gets the object particle for the chosen language before it is placed beside the
    // owner's name.
    return context.getString(
        StringRes.ownerViaLabel, owner.name,
        ObjectParticleFormatter.appendObjectParticle(viaName, languageSetting)
    )
}

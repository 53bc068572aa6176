/*
 * Fills a controls row around one user picked by index from a list. It shows that user's icon,
 * cover flag and nickname, with image tiles for up to three neighbours before and three after.
 * Ring visibility is set separately from the content's ticket-cancelled flag.
 */
package app.ui.extensions

import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.article.format.loadImageWithPlaceholderH
import app.common.util.orFalse
import app.common.util.orTrue
import galvatro.GalvaTroContent
import app.player.ImageTileView
import app.talk.binding.ControlsBinding
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

fun ControlsBinding.bindRelatedUsers(context: Context,
                                     lifecycleOwner: LifecycleOwner,
                                     users: List<RelatedUser>,
                                     index: Int,
                                     showCover:Boolean) {

    // An index outside the list returns early and leaves every view as it was, including tiles
    // added by an earlier call.
    val baseUser = users.getOrNull(index) ?: return

    ptullCurrentUserIcon.loadImageWithPlaceholderH(baseUser.iconUrl, lifecycleOwner)
    ptullCurrentUserIconCover.isVisible = showCover
    nameText.text = baseUser.nickname

    // Both containers are cleared before tiles are added, so binding again does not stack new
    // tiles on top of old ones.
    detailLayout.removeAllViews()
    actionLayout.removeAllViews()

    // Up to three users on each side of the current one
    val beforeBaseImages = users.filterIndexed { i, _ -> i < index }.takeLast(3).map { it.iconUrl }
    // For index 5 in a list of ten users, the before side gets indices 2 to 4 and the after side
    // gets 6 to 8. At index 0 the before side is empty.
    val afterBaseImages = users.filterIndexed { i, _ -> i > index }.take(3).map { it.iconUrl }

    listOf(
            Triple(detailLayout, beforeBaseImages, true),
            Triple(actionLayout,  afterBaseImages, false)
    ).forEach { (group, urls, isRtl) ->
        urls.forEach { url ->
            val p = ImageTileView(context)
            p.bind(url, lifecycleOwner, isRtl)
            group.addView(p)
        }
    }
}

// Regular ring unless the ticket is canceled, canceled ring only when it is
fun ControlsBinding.bindRingState(state: GalvaTroContent?) {
    ptullRing.isVisible = state?.isTicketCanceled?.not().orTrue()
    ptullCanceledRing.isVisible = state?.isTicketCanceled.orFalse()
}

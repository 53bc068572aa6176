/*
 * Shows the overlay's toggle as on or off by swapping its icon and passing the same flag to the
 * mic and mute icons' visibility.
 */
package app.ui.extensions

import app.article.format.setVisibleOrHidden
import app.galvatro.GalvaTroIconIds
import app.talk.binding.OverlayBinding

fun OverlayBinding.setToggleState(on: Boolean) {
    toggleIcon.setImageResource(if(on) GalvaTroIconIds.toggleOnIcon else GalvaTroIconIds.toggleOffIcon)

    listOf(micIcon, muteIcon).forEach{ it.setVisibleOrHidden(on) }
}

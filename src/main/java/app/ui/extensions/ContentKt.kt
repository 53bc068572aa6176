/*
 * Derives display values for an event: a colour chosen by whether its status is active, and an
 * icon URL that uses the owner's icon when the event image is empty.
 */
package app.ui.extensions

import app.common.res.ColorResources
import galvatro.GalvaTroEvent

fun GalvaTroEvent.pickColor(): Int {
    val colorIfExpired = ColorResources.expired
    val colorIfActive = ColorResources.active
    return if (status.isActive())
        colorIfActive
    else
        colorIfExpired
}

fun GalvaTroEvent.resolveIconUrl(): String {
    val talkImage = image
    return if (talkImage.isEmpty())
        owner.iconUrl
    else
        talkImage
}

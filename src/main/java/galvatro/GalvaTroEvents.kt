/*
 * Holds one page of events with its Meta; plus appends a following page and keeps the later page's
 * Meta.
 */
package galvatro

import app.currency.Meta

data class GalvaTroEvents(
    val events: List<GalvaTroEvent>,
    val meta: Meta,
) {

    operator fun plus(nextEvents: GalvaTroEvents): GalvaTroEvents {
        return GalvaTroEvents(events + nextEvents.events, nextEvents.meta)
    }
}

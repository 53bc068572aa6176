/*
 * Turns talk events into rows for ListController. Each event becomes a card followed by a
 * FixedSpaceItem(8), so three events give six rows. An empty list gives one EmptyTalkItem instead.
 * The rows and the meta then go to addModels.
 */
package app.talk2

import androidx.lifecycle.LifecycleOwner
import app.article.list.ListController
import app.currency.Meta
import com.xwray.groupie.Item
import divider.FixedSpaceItem
import galvatro.GalvaTroEvent

class TalkEventListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onClickItem: (GalvaTroEvent) -> Unit
) : ListController<GalvaTroEvent>() {
    fun submitItems(items: List<GalvaTroEvent>, meta: Meta) {
        val viewItems = buildList<Item<*>> {
            if (items.isEmpty()) {
                add(EmptyTalkItem())
            } else {
                items.forEach { item ->
                    add(GalvaTroEventItem(item, lifecycleOwner, onClickItem))
                    add(FixedSpaceItem(8))
                }
            }
        }
        addModels(viewItems, meta)
    }
}

/** A card's stable id: its event's id. */
internal fun idOf(event: GalvaTroEvent): Long = event.eventId

package app.talk2

import androidx.lifecycle.LifecycleOwner
import app.article.list.BroadcastStatus
import app.currency.Meta
import com.xwray.groupie.Item
import divider.FixedSpaceItem
import galvatro.GalvaTroEvent

class TalkEventListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onClickItem: (GalvaTroEvent) -> Unit
) : BroadcastStatus<GalvaTroEvent>() {
    /**
     * An empty list shows exactly one EmptyTalkItem. Otherwise each event is followed by an 8
     * spacer, including the last one, so 3 events give 6 items.
     */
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
        // Items and meta are handed on together in a single call.
        submitListWithMeta(viewItems, meta)
    }
}

package Da

import com.xwray.groupie.Group
import com.xwray.groupie.Item

/**
 * Groupie's Section under its coded name: a group of groups whose rows [K] replaces. The adapter
 * that shows it ([d_2]), or the section that holds it, is told of each change, so the shown rows
 * follow.
 */
open class l_2 : Group {
    private val groups = mutableListOf<Group>()
    internal var onChanged: (() -> Unit)? = null

    fun K(items: Collection<Group>) {
        groups.clear()
        groups.addAll(items)
        groups.filterIsInstance<l_2>().forEach { it.onChanged = { onChanged?.invoke() } }
        onChanged?.invoke()
    }

    override fun getItemCount(): Int = groups.sumOf { it.itemCount }

    override fun getItem(position: Int): Item<*> {
        var index = position
        for (group in groups) {
            if (index < group.itemCount) return group.getItem(index)
            index -= group.itemCount
        }
        throw IndexOutOfBoundsException("No row $position in a section of $itemCount")
    }
}

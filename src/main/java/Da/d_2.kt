package Da

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter

/**
 * Groupie's adapter under its coded name: [Y] shows the given groups; a section among them ([l_2])
 * that changes later shows its new rows too.
 */
open class d_2 : GroupieAdapter() {
    private var groups: List<Group> = emptyList()

    fun Y(items: Collection<Group>) {
        groups = items.toList()
        groups.filterIsInstance<l_2>().forEach { it.onChanged = { update(groups) } }
        update(groups)
    }
}

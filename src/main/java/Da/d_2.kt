package Da

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter

/** Groupie's adapter under its coded name: [Y] shows the given groups in place of the current ones. */
open class d_2 : GroupieAdapter() {
    fun Y(groups: Collection<Group>) = update(groups)
}

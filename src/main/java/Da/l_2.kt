package Da

import com.xwray.groupie.Group
import com.xwray.groupie.Section

/** Groupie's section under its coded name: [K] replaces the section's content. */
open class l_2 : Section() {
    fun K(groups: Collection<Group>) = update(groups)
}

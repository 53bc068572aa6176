/*
 * Groupie section whose setModels passes the new groups to Section.update, which diffs them
 * against the current rows.
 */
package app.ui.controller

import com.xwray.groupie.Section
import com.xwray.groupie.Group

/**
 * A section of the lorderio screens' lists whose rows [setModels] replaces.
 */
open class ModelController : Section() {
    fun setModels(models: Collection<Group>) = update(models)
}

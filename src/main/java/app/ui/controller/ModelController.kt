package app.ui.controller

import Da.l_2
import com.xwray.groupie.Group

/**
 * A section of the lorderio screens' lists whose rows [setModels] replaces.
 */
open class ModelController : l_2() {
    fun setModels(models: Collection<Group>) = K(models)
}

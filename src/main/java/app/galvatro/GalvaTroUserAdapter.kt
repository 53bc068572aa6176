/*
 * Wraps each talk user in a GalvaTroUserItem tied to the lifecycle owner and passes the rows, with
 * the page meta, to ListController's addModels.
 */
package app.galvatro

import androidx.lifecycle.LifecycleOwner
import app.article.list.ListController
import app.currency.Meta
import galvatro.GalvaTroUser

/**
 * Rows of the talk's user list: each call shows all users loaded so far, in talk order.
 */
class GalvaTroUserAdapter(private val lifecycleOwner: LifecycleOwner) : ListController<GalvaTroUser>() {
    fun setItems(users: List<GalvaTroUser>, meta: Meta) {
        addModels(users.map { GalvaTroUserItem(it, lifecycleOwner) }, meta)
    }
}

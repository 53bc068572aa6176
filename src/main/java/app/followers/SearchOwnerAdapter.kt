/*
 * Turns the owner search's results into detail rows and replaces the whole list on each submit.
 * Each row's click is bound to that owner's code.
 */
package app.followers

import androidx.lifecycle.LifecycleOwner
import app.article2.ChannelOwner
import app.currency.Meta
import com.xwray.groupie.GroupieAdapter

/** The home page's list of followed owners (built by [FollowersController]). */
typealias HomeInfoAdapter = FollowersController

/** The owner search's result list: one row an owner; a click opens the owner. */
class SearchOwnerAdapter(
    private val onOwnerClick: (String) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
) : GroupieAdapter() {

    /** Shows [owners] (every page loaded so far, as the view model merges them). */
    fun submitOwners(owners: List<ChannelOwner>, meta: Meta) {
        // update replaces the shown rows with this list, matching old and new rows by item id.
        update(owners.map { owner -> RemoteConfigSettings(owner, { onOwnerClick(owner.code) }, lifecycleOwner) })
    }

    /**
     * Works like submitting an empty list: every row is removed.
     */
    fun clearOwners() {
        update(emptyList())
    }
}

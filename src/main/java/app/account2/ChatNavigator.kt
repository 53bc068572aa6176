/*
 * Turns the emissions of the activity-scoped OwnerDetailViewModel into screen changes and UI
 * feedback on the given activity. observeEvents links five view-model streams to handlers. Three
 * of them build an intent from broadcast or group chat data and start it. The other two switch the
 * loading transition on or off and show error text in a dialog. Nothing is handled until
 * observeEvents has been called.
 */
package app.account2

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.account.api.UserAppModel
import app.article.format.animateContentLayout
import app.article.format.safelyEndTransition
import app.article.format.showMessageDialog
import app.article2.ChannelOwner
import app.article2.NavigationTarget
import app.broadcast.Broadcast
import app.common.arch.observe
import app.groupchat2.GroupChatKey
import app.intents.BroadcastIntents
import app.intents.GroupChatIntents
import app.intents.OwnerIntents
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput

class ChatNavigator(
    private val activity: FragmentActivity,
    private val broadcastDirections: BroadcastIntents,
    private val groupChatDirections: GroupChatIntents,
    private val lorderioDirections: OwnerIntents,
    private val userAppModel: UserAppModel
) {
    /**
     * The view model is resolved lazily on first access and scoped to the activity, so it is the
     * same instance that other code in this activity gets for OwnerDetailViewModel.
     */
    private val viewModel: OwnerDetailViewModel by activity.viewModels()

    fun observeEvents() {
        observe(requireViewModel().ownerState, activity, ::openBroadcast)
        observe(requireViewModel().lorderioState, activity, ::openBroadcastPlayer)
        observe(requireViewModel().stockState, activity, ::openGroupChat)
        observe(requireViewModel().loadingState, activity, ::toggleProgress)
        observe(requireViewModel().errorState, activity, ::showMessage)
    }

    private fun requireViewModel() = viewModel

    private fun openBroadcast(pair: Pair<Broadcast, ChannelOwner>) {
        val broadcast = pair.first
        val owner = pair.second

        // The receive screen opens directly only when the broadcast is in progress and authorized.
        // For example, an in-progress broadcast without authorization goes to the owner screen,
        // carrying a ToBroadcast target.
        val intent = if (broadcast.status.isInProgress && broadcast.isAuthorized) {
            broadcastDirections.createBroadcastReceiveIntent(
                activity,
                BroadcastReceiveInput.fromBroadcastAndOwner(broadcast, owner)
            )
        } else {
            lorderioDirections.createOwnerIntent(
                activity, owner.code, NavigationTarget.ToBroadcast(broadcast, owner)
            )
        }
        activity.startActivity(intent)
    }

    private fun openBroadcastPlayer(pair: Pair<Broadcast, Boolean>) {
        val broadcast = pair.first
        val receivable = pair.second

        // An on-air broadcast opens the receive screen when the flag is true and the preview
        // otherwise; a broadcast not on air always opens the plain broadcast screen.
        val intent = when {
            broadcast.isOnAir ->
                if (receivable) broadcastDirections.createBroadcastReceiveIntent(
                    activity,
                    BroadcastReceiveInput.fromBroadcastAndLorderio(
                        broadcast,
                        userAppModel.ownerLorderio
                    )
                )
                else broadcastDirections.createBroadcastPreviewIntent(activity, broadcast)
            else -> broadcastDirections.createBroadcastIntent(activity, broadcast)
        }
        activity.startActivity(intent)
    }

    /**
     * The nullable contentId is passed on unchanged to whichever intent is built.
     */
    private fun openGroupChat(triple: Triple<GroupChatKey, Long?, String>) {
        val groupChatKey = triple.first
        val contentId = triple.second
        val ownerCode = triple.third

        // An empty owner code opens the group chat directly. Any other code opens that owner's
        // screen, with a ToGroupChat target that carries the same key and contentId.
        val intent = if (ownerCode.isEmpty()) {
            groupChatDirections.createGroupChatIntent(activity, groupChatKey, contentId)
        } else {
            lorderioDirections.createOwnerIntent(
                activity, ownerCode, NavigationTarget.ToGroupChat(
                    groupChatKey, contentId
                )
            )
        }
        activity.startActivity(intent)
    }

    private fun toggleProgress(loading: Boolean) {
        // A true value starts the content layout animation, and a false value ends the running
        // transition.
        if (loading) activity.animateContentLayout() else activity.safelyEndTransition()
    }

    private fun showMessage(message: String) {
        activity.showMessageDialog(message)
    }
}

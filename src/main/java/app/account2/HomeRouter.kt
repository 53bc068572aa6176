/*
 * Chooses the screen to start from the user's account state and the deep link in the launch
 * intent. routeUser requires a user with an email and a confirmation first, then a nickname, and
 * then dispatches on the link type. A broadcast link does not start a screen right away: it asks
 * FeedOwnerViewModel to load data, and the result arrives through the subscriptions made by
 * observeNavigation. For that path to work, observeNavigation has to be registered before
 * routeUser runs. On error, any splash screen set through setPendingCallback is released before
 * the message dialog is shown.
 */
package app.account2

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen
import androidx.fragment.app.FragmentActivity
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import app.account.api.OwnerLorderioState
import app.article.format.launchActivityAndFinish
import app.article.format.parseIntentData
import app.article.format.showMessageDialog
import app.article2.ChannelOwner
import app.article2.NavigationTarget
import app.broadcast.Broadcast
import app.common.arch.observe
import app.deeplink.DeepLink
import app.groupchat2.GroupChatKey
import app.intents.OwnerIntents
import app.intents.PurchaseIntents
import app.intents.SettingsIntentFactory
import app.intents.SimpleIntentFactory
import app.notification.PushTarget

class HomeRouter(
    private val activity: FragmentActivity,
    private val userAppModel: OwnerLorderioState,
    private val topDirection: SettingsIntentFactory,
    private val introDirection: SimpleIntentFactory,
    private val tabDirection: PurchaseIntents,
    private val lorderioDirection: OwnerIntents
) {
    /**
     * When this is null, error handling leaves the splash screen's keep-on-screen condition
     * untouched.
     */
    private var pendingCallback: SplashScreen? = null

    private val viewModel: FeedOwnerViewModel by activity.viewModels()

    fun observeNavigation(onDismiss: (() -> Unit)? = null) {
        observe(requireViewModel().ownerEvents, activity, ::openLorderio)
        observe(requireViewModel().errorEvents, activity) { message: String ->
            pendingCallback?.setKeepOnScreenCondition { false }
            activity.showMessageDialog(message) {
                onDismiss?.invoke()
            }
        }
    }

    private fun requireViewModel() = viewModel

    private fun buildTabIntent(): Intent {
        // Activate, reactivate and password-reset links are replaced with NoneLink, so the tab
        // intent never receives them. Every other link passes through unchanged.
        val linkData = activity.parseIntentData().takeIf {
            it !in setOf(
                DeepLink.ActivateLink, DeepLink.ReactivateLink, DeepLink.PasswordResetLink
            )
        } ?: DeepLink.NoneLink
        val pushTarget = PushTarget.fromBundle(activity.intent.extras)

        return tabDirection.createPurchaseConfirmIntent(activity, pushTarget, linkData)
    }

    private fun openLorderio(pair: Pair<Broadcast, ChannelOwner>) {
        activity.startIntent(
            lorderioDirection.createOwnerIntent(
                activity, pair.second.code, NavigationTarget.ToBroadcast(pair.first, pair.second)
            )
        )
    }

    /**
     * Every screen change started from this class goes through this helper.
     */
    private fun FragmentActivity.startIntent(intent: Intent) {
        launchActivityAndFinish(intent, true)
    }

    fun setPendingCallback(callback: SplashScreen? = null) {
        this.pendingCallback = callback
    }

    /** A user with no account yet starts at the top screen (log in or sign up). */
    fun openIntro() {
        activity.startIntent(topDirection.createSettingsIntent(activity))
    }

    fun routeUser(user: User? = null) {
        // An explicitly passed user takes priority over the one held by the state object.
        val currentUser = user ?: userAppModel.user
        val linkData = activity.parseIntentData()
        when {
            // Users lacking an email or a confirmation go to the settings intent, which is the
            // same screen that openIntro starts.
            currentUser.hasEmail() && currentUser.hasConfirmedAt -> {
                when {
                    // A confirmed user without a nickname is sent to the intro intent.
                    currentUser.hasNickname() -> {
                        // An owner-detail link opens the owner screen with no target. A broadcast
                        // link only starts loading. A group-chat link opens the owner screen with
                        // a ToGroupChat target built from the link's stock code, chat id and
                        // content id. Any other link falls through to the tab intent.
                        when (linkData) {
                            is DeepLink.OwnerDetailDirectLink -> activity.startIntent(
                                lorderioDirection.createOwnerIntent(
                                    activity, linkData.feedOwnerCode, NavigationTarget.None
                                )
                            )

                            is DeepLink.BroadcastDirectLink -> requireViewModel().loadFeedOwner(
                                linkData.subdomain, linkData.urlToken, linkData.feedOwnerCode
                            )

                            is DeepLink.GroupChatDirectLink -> activity.startIntent(
                                lorderioDirection.createOwnerIntent(
                                    activity, linkData.feedOwnerCode,
                                    NavigationTarget.ToGroupChat(
                                        GroupChatKey(linkData.stockCode, linkData.groupChatId),
                                        linkData.contentId
                                    )
                                )
                            )

                            else -> activity.startIntent(buildTabIntent())
                        }
                    }

                    else -> activity.startIntent(introDirection.createIntent(activity))
                }

            }

            else -> activity.startIntent(topDirection.createSettingsIntent(activity))
        }
    }
}

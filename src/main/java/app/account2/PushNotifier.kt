/*
 * Shows an in-app banner for broadcasts with the action "PushMessage" while the activity is on
 * screen, and maps a push target to the screen it opens. A receiver is registered in onCreate and
 * unregistered in onDestroy. It filters each broadcast by the target's validity and by
 * pushMessageReceiverInfo, then inflates a banner into the screen's constraint layout, slides it
 * down, plays the default notification sound, and later slides it back and removes it. Tapping the
 * banner cancels its animation, removes it and hands the target to the screen if that screen is a
 * click handler. handlePushMessage is separate: it starts an activity or asks the shared view
 * model to load data, depending on the target's type.
 */
package app.account2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.article.ArticleAction
import com.dalvorix.skiyaki.bitfanUser.databinding.ViewPushMessageBinding
import app.article.format.cancelAnimation
import app.article.format.setClickAction
import app.common.util.NullChecks
import app.common.util.dpToPxInt
import app.intents.IntentFactory
import app.intents.LiveIntents
import app.intents.VideoIntents
import notice.MessageType
import notice.NoticeType2
import app.notification.PushTarget
import galvatro.GalvaTroTicket
import app.purchase.TargetType
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

/**
 * pushMessageReceiverInfo describes the hosting screen: its content type and the constraint layout
 * that receives the banner. Optional roles (a key content, a close-stopping check and a click
 * handler) are detected by type checks against it.
 */
class PushNotifier(
    private val activity: FragmentActivity,
    private val articleDirections: IntentFactory,
    private val noticeDirections: VideoIntents,
    private val galvaTroDirections: LiveIntents,
    private val pushMessageReceiverInfo: PushMessageReceiverInfo,
) {
    companion object {
        /**
         * Banner height of 150 dp in pixels; both slide animations move the banner by this same
         * distance.
         */
        private fun computeDefaultHeight(): Int{
            return 150.dpToPxInt()
        }
    }

    /**
     * Scoped to the activity through activity.viewModels(), so the loads requested by
     * handlePushMessage for broadcast and group chat targets go to the activity's model.
     */
    private val viewModel: OwnerDetailViewModel by activity.viewModels()

    /**
     * Declared before the init block, because addObserver may call onCreate during
     * construction.
     */
    private val receiver = object : BroadcastReceiver() {
        // Checks run in order: a hidden window drops the broadcast, then a missing intent or
        // context, a wrong action, and finally an invalid or unaccepted target. A missing "extras"
        // parcel becomes PushTarget.NoneTarget, whose own isValid result then decides.
        override fun onReceive(context: Context, intent: Intent?) {
            if (!activity.window.decorView.rootView.isShown) return
            if (intent == null || NullChecks.isNull(context)) return
            if ((intent.action ?: "") != "PushMessage") return
            // getParcelableExtra with a class argument exists only from API 33 on; older versions
            // use the deprecated untyped overload.
            val data: PushTarget = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("extras", PushTarget::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("extras")
            } ?: PushTarget.NoneTarget

            if (!data.isValid())
                return

            if (!isAccepted(data))
                return

            // A missing title or body falls back to empty text, so the banner still shows.
            val title = intent.getStringExtra("title") ?: ""
            val body = intent.getStringExtra("body") ?: ""

            // The intent's title is passed as the subtitle argument and its body as the title
            // argument of createNotificationView.
            val view = createNotificationView(title, body)
            // The view is already in the layout here; it gets its tap action first, then slideIn
            // starts the chain that ends in showNotification's close animation.
            presentNotification(view, data)
            slideIn(view)
            playSound(context)
        }
    }

    /**
     * Registration follows the activity lifecycle. RECEIVER_NOT_EXPORTED keeps other apps from
     * delivering to this receiver, and onDestroy unregisters it so the activity is not leaked.
     */
    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val intentFilter = IntentFilter("PushMessage")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    // ContextCompat applies the not-exported flag on platform versions below API
                    // 33.
                    ContextCompat.registerReceiver(activity, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
                }
            }
            override fun onDestroy(owner: LifecycleOwner) {
                activity.unregisterReceiver(receiver)
            }
        })
    }
    /**
     * getRingtone can return null when the default notification sound cannot be resolved; in that
     * case nothing plays.
     */
    private fun playSound(context: Context) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val sound: Ringtone? = RingtoneManager.getRingtone(context, defaultSoundUri)
        sound?.play()
    }

    private fun isAccepted(data: PushTarget): Boolean {
        // A screen tied to one piece of content also matches its key, so a push for the screen's
        // own content can be filtered more narrowly.
        return if (this.pushMessageReceiverInfo is PushMessageReceiverInfo.KeyContentHolder) {
            data.enableShow(this.pushMessageReceiverInfo.contentType, this.pushMessageReceiverInfo.keyContentId)
        } else {
            // Screens without a key content filter only by their content type.
            data.enableShow(this.pushMessageReceiverInfo.contentType)
        }
    }

    /**
     * Routes a target. Invalid targets are ignored. Article and article-tip targets open the
     * article on its tip action. Comment, reply and owner-like targets open it on its comment
     * action. Direct message and its tip variant open the message editor, with contentId passed as
     * both id and contentId. Birthday opens notice settings, news starts the upload intent, and
     * the two event targets open the schedule or edit screen. Broadcast and group chat targets
     * only trigger a view model load. Any other type does nothing.
     */
    fun handlePushMessage(pushMessage: PushTarget) {
        if (!pushMessage.isValid())
            return
        if (pushMessage is PushTarget.ArticleTarget) {
            openTip(pushMessage.contentId);
        } else if (pushMessage is PushTarget.CommentTarget) {
            openComment(pushMessage.contentId);
        } else if (pushMessage is PushTarget.CommentReplyTarget) {
            openComment(pushMessage.contentId);
        } else if (pushMessage is PushTarget.CommentOwnerLikeTarget) {
            openComment(pushMessage.contentId);
        } else if (pushMessage is PushTarget.ArticleTipTarget) {
            openTip(pushMessage.contentId);
        } else if (pushMessage is PushTarget.DirectMessageTarget) {
            openDirectMessage(
                pushMessage.contentId,
                pushMessage.contentSubdomainUrl,
                pushMessage.contentTitle,
                pushMessage.contentDomainUrl,
                pushMessage.baseBackgroundColor,
                pushMessage.tippable,
                pushMessage.contentId,
                TargetType.DirectMessage,
                pushMessage.stockCode
            )
        } else if (pushMessage is PushTarget.BirthdayMessageTarget) {
            openBirthday(pushMessage, pushMessage.contentId);
        } else if (pushMessage is PushTarget.DirectMessageTipTarget) {
            openDirectMessage(
                pushMessage.contentId,
                pushMessage.contentSubdomainUrl,
                pushMessage.contentTitle,
                pushMessage.contentDomainUrl,
                pushMessage.baseBackgroundColor,
                pushMessage.tippable,
                pushMessage.contentId,
                TargetType.DirectMessage,
                pushMessage.stockCode
            )
        } else if (pushMessage is PushTarget.NewsTarget) {
            activity.startActivity(noticeDirections.createVideoUploadIntent(activity, pushMessage.type, pushMessage.contentId));
        } else if (pushMessage is PushTarget.BroadcastTarget) {
            // No activity is started here; only the view model load runs.
            viewModel.loadOwner(pushMessage.subdomain, pushMessage.urlToken, pushMessage.feedOwnerCode)
        } else if (pushMessage is PushTarget.GroupChatTarget) {
            viewModel.loadStock(pushMessage.stockCode, pushMessage.groupChatId, pushMessage.contentId)
        } else if (pushMessage is PushTarget.GalvaTroOwnerEventTarget) {
            activity.startActivity(galvaTroDirections.createLiveScheduleIntent(activity, pushMessage.key, pushMessage.eventId))
        } else if (pushMessage is PushTarget.GalvaTroUserEventTarget) {
            activity.startActivity(galvaTroDirections.createLiveEditIntent(activity, GalvaTroTicket(pushMessage.eventId, pushMessage.ticketNumber)))
        }
    }

    /**
     * openComment and openTip build the same article intent and differ only in the ArticleAction
     * passed.
     */
    private fun openComment(id: Long) {
        activity.startActivity(articleDirections.createIntent(activity, id, ArticleAction.Comment))
    }

    private fun openTip(id: Long) {
        activity.startActivity(articleDirections.createIntent(activity, id, ArticleAction.Tip))
    }

    /**
     * A target whose isDirectMessage is true opens with NoticeType2.Message instead of
     * NoticeType2.Birthday.
     */
    private fun openBirthday(target: PushTarget, id: Long) {
        activity.startActivity(
            noticeDirections.createVideoSettingsIntent(
                activity,
                id,
                if (target.isDirectMessage()) NoticeType2.Message else NoticeType2.Birthday,
                true
            )
        )
    }

    /**
     * messageType carries the TargetType, while the MessageType argument to the intent is fixed at
     * MessageType.Message.
     */
    private fun openDirectMessage(
        id: Long,
        subdomainUrl: String,
        title: String,
        domainUrl: String,
        baseBackgroundColor: String,
        tippable: Boolean,
        contentId: Long,
        messageType: app.purchase.TargetType,
        stockCode: String
    ) {
        activity.startActivity(
            noticeDirections.createVideoEditIntent(
                activity,
                id,
                subdomainUrl,
                title,
                domainUrl,
                baseBackgroundColor,
                MessageType.Message,
                tippable,
                contentId,
                messageType,
                stockCode
            )
        )
    }

    /**
     * Moves the banner from its laid-out position down by 150 dp over 1000 ms. Only the end
     * callback is used; it hands over to showNotification for the hold and close.
     */
    private fun slideIn(view: View) {
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, computeDefaultHeight().toFloat())
        animator.duration = 1000
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                showNotification(view)
            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {

            }

        })
        animator.start()
    }

    private fun showNotification(view: View) {
        // While the screen asks to stop closing, the banner stays down and is rechecked every 500 ms with no
        // limit on the number of retries.
        if (isDelayed()) {
            // 保留中は 500ms 後に再確認する
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    showNotification(view)
                }
            }, 500)
        } else {

            // lifecycleScope dispatches to the main thread, so the animator is built there even
            // when this call comes from the Timer's background thread. The launch is also tied to
            // the activity's lifecycle.
            activity.lifecycleScope.launch {
                val animator =
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, computeDefaultHeight().toFloat(), 0f)
                // The banner stays down for 5000 ms, then slides back 150 dp to translationY 0
                // over 1000 ms, so it is visible for about 7 s in all, plus any hold time.
                animator.startDelay = 5000
                animator.duration = 1000
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // Once the banner has slid back out of view, it is detached from the
                        // layout.
                        removeView(view)
                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }

                    override fun onAnimationStart(p0: Animator) {

                    }

                })
                animator.start()
            }
        }
    }

    /**
     * Only a screen implementing StoppingCloseProvider can hold the banner down; any other screen
     * returns false, so the banner closes on schedule.
     */
    private fun isDelayed(): Boolean {
        return if (pushMessageReceiverInfo is PushMessageReceiverInfo.StoppingCloseProvider)
            pushMessageReceiverInfo.isStoppingCloseView()
        else
            false
    }

    /**
     * Returns quietly when the view is no longer attached, so a removal from a tap and a later one
     * from the close animation do not fail.
     */
    private fun removeView(view: View) {
        val parent = view.parent as? ViewGroup ?: return
        parent.removeView(view)
    }

    /**
     * Inflates without a parent, so the layout params set next are the ones used. The root is then
     * added to the screen's constraintLayout before the text is set. The returned root is the view
     * every animation and the tap handler work on.
     */
    private fun createNotificationView(subtitle: String, title: String): View {
        val binding = ViewPushMessageBinding.inflate(activity.layoutInflater, null, false)
        applyLayoutParams(binding)
        this.pushMessageReceiverInfo.constraintLayout.addView(binding.root)
        binding.subtitle.text = subtitle
        binding.title.text = title
        return binding.root
    }

    /**
     * Width 0 with start and end tied to the parent makes the banner span the layout minus 18 dp
     * on each side; it is 150 dp tall and pinned to the top. On a 360 dp wide layout, for example,
     * it is 324 dp wide.
     */
    private fun applyLayoutParams(binding: ViewPushMessageBinding) {
        val layoutParams = ConstraintLayout.LayoutParams(
            0,
            computeDefaultHeight()
        )
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        layoutParams.marginStart = 18.dpToPxInt()
        layoutParams.marginEnd = 18.dpToPxInt()
        binding.root.layoutParams = layoutParams
        binding.root.requestLayout()
    }

    /**
     * Only installs the tap action. A tap cancels the running animation before removing the view,
     * then passes on the same target that came with the broadcast.
     */
    private fun presentNotification(view: View, data: PushTarget) {
        view.setClickAction {
            view.cancelAnimation()
            removeView(view)
            notifyAction(data)
        }
    }

    private fun notifyAction(data: PushTarget) {
        // Only a screen with a click handler takes the target; for the others a tap just dismisses
        // the banner.
        if (this.pushMessageReceiverInfo is PushMessageReceiverInfo.ClickHandler)
            this.pushMessageReceiverInfo.onPushMessageClicked(data)
    }
}

/*
 * Plays a one-shot "heart sent" animation over the reply bar. It shows the motion layout, fills in
 * the campaign images, the sender's icon and a label, then runs the transition from the start.
 * Visibility of the layout serves as the busy flag: the listener hides the layout on completion,
 * which lets the next call run.
 */
package app.feedback

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.LifecycleOwner
import app.article.format.backgroundImageRes
import app.article.format.foregroundImageRes
import app.article.format.loadImageOrEmptyAlt
import app.campaign.CampaignSchedule
import app.replybar.ReplyBarBinding
import com.dalvorix.skiyaki.bitfanUser.R

fun ReplyBarBinding.sendHeartAnimation(
    isAnonymous: Boolean,
    profileImage: String,
    campaigns: CampaignSchedule,
    lifecycleOwner: LifecycleOwner
) {
    // A visible layout means a run is still going, so a second call is ignored rather than
    // restarting it partway.
    if(sendHeartMotionLayout.visibility == View.VISIBLE) return

    sendHeartMotionLayout.visibility = View.VISIBLE
    heartBackground.setImageResource(campaigns.backgroundImageRes())
    heartForeground.setImageResource(campaigns.foregroundImageRes())

    sendHeartUserIcon.loadImageOrEmptyAlt(profileImage, lifecycleOwner)

    sendHeartLabel.setText(
        if(isAnonymous) R.string.tip_anonymous_sent
        else R.string.tip_sent
    )

    with(sendHeartMotionLayout) {
        // Rewinding to progress 0 makes each run start at the first frame, even though the
        // previous run ended at the end state.
        progress = 0f
        J0()

        // The listener is replaced on every call, and only completion is handled.
        setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                sendHeartMotionLayout.visibility = View.GONE
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }
        })
    }
}

/*
 * Plays a one-shot tip heart on an ImageView with its ViewPropertyAnimator. Each call resets the
 * view before starting, so a new tip restarts the animation instead of stacking on the last one.
 */
package heart

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.article.format.currentHeartValue
import app.campaign.CampaignSchedule
import app.ranking.RankingTier

/**
 * Shows the heart of a sent tip on [sendHeart] (the current campaign's heart): it rises and fades
 * out; where animations are off it stays hidden. The heart has no label here, so whether the tip
 * had a comment ([hasCancelCommentDescription]) changes nothing on it.
 */
fun showSendHeart(
    sendHeart: ImageView,
    hasCancelCommentDescription: Boolean,
    heartAnimationSupported: Boolean,
    campaignMode: CampaignSchedule,
    lifecycleOwner: LifecycleOwner,
) {
    // The icon is set even when animation is off, so the hidden view still holds the current
    // campaign's heart.
    sendHeart.setImageResource(campaignMode.currentHeartValue(RankingTier.G))
    if (!heartAnimationSupported) {
        sendHeart.visibility = View.GONE
        return
    }
    // Cancelling stops an earlier run, and a cancelled run's end action does not fire, so that run
    // cannot hide the new heart.
    sendHeart.animate().cancel()
    // This restores the transparent, raised state that a previous run left behind.
    sendHeart.alpha = 1f
    sendHeart.translationY = 0f
    sendHeart.visibility = View.VISIBLE
    // The heart rises by its own height, so a 96 px heart ends 96 px up after 1200 ms. Before
    // layout, height is 0 and the heart only fades.
    sendHeart.animate()
        .alpha(0f)
        .translationY(-sendHeart.height.toFloat())
        .setDuration(1200L)
        .withEndAction {
            // The screen may be gone by the end; a destroyed owner leaves the view as it is.
            if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                sendHeart.visibility = View.GONE
            }
        }
        .start()
}

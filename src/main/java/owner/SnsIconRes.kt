/*
 * Holds drawable ids, not images; a screen picks the on or off id for each service from its link
 * state.
 */
package owner

import com.dalvorix.skiyaki.bitfanUser.R

/** The SNS link screen's icons of each service, linked (on) and not linked (off). */
object SnsIconRes {
    val instagramOn = R.drawable.sns_link_instagram_on
    val instagramOff = R.drawable.sns_link_instagram_off
    val youtubeOn = R.drawable.sns_link_youtube_on
    val youtubeOff = R.drawable.sns_link_youtube_off
}

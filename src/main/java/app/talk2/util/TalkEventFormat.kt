/*
 * Turns a GalvaTro event's fields into the strings and images its card shows, each by a single
 * delegation. For example, 12 sold of 30 offered reads "12/30". The talk length comes from the
 * talkSeconds string resource, with the seconds as its format argument.
 */
package app.talk2.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.article.format.loadImageOrEmptyAlt
import app.galvatro.StringIds
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView
import galvatro.GalvaTroEvent

/** Texts and images of a GalvaTro event's card (GalvaTroEventItem). */
fun AppDate.format(): String = toDateTimeString()

/** The time of day the holder's talk starts. */
fun title(event: GalvaTroEvent): String = event.talkStartDate.formatAs("H:mm")

/** The length of one talk. */
fun format(talkSec: Long, context: Context): String = context.getString(StringIds.talkSeconds, talkSec)

/** Tickets sold out of those offered. */
fun replyCount(event: GalvaTroEvent): String = "${event.soldTicketCount}/${event.maxTicketCount}"

/**
 * Returns the event's image field unchanged.
 */
fun thumbnailUrl(event: GalvaTroEvent): String = event.image

/**
 * The result is whatever loadImageOrEmptyAlt returns for this view, URL and lifecycle owner.
 */
fun UrlImageView.bind(url: String, lifecycleOwner: LifecycleOwner) = loadImageOrEmptyAlt(url, lifecycleOwner)

/*
 * Maps a publish status to its color resource and its status text, and applies both to a Lorderio
 * using that Lorderio's own status and date.
 */
package app.article.format

import android.content.Context
import androidx.annotation.ColorRes
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import presentation.PresentationPublishStatus
import res.R

@ColorRes
fun getPublishedStateRes(publishedState: PresentationPublishStatus) = when(publishedState) {
    // The when has no else, so every status needs its own color here.
    PresentationPublishStatus.Reserved -> R.color.published_state_reserved
    PresentationPublishStatus.NotPublished -> R.color.published_state_not_published
    PresentationPublishStatus.Published -> R.color.published_state_published
}

fun getPublishedStateText(context: Context, publishedState: PresentationPublishStatus, date: AppDate?) = when(publishedState) {
    PresentationPublishStatus.Reserved -> {
        // A reserved status without a date gives an empty string, as Published always does.
        date?.toDateTimeString()?.let {
            context.getString(R.string.published_state_reserved, it)
        } ?: ""
    }
    PresentationPublishStatus.NotPublished -> context.getString(R.string.published_state_not_published)
    PresentationPublishStatus.Published -> ""
}

@ColorRes
fun Lorderio.getLorderioPublishedStateRes() = getPublishedStateRes(publishedState)

/**
 * The reserved text uses the club's publishedDate as the date shown.
 */
fun Lorderio.getLorderioPublishedStateText(context: Context) = getPublishedStateText(context, publishedState, publishedDate)

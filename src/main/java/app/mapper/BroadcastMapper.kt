/*
 * Converts broadcast detail, archive and poll responses into app models. The detail conversion
 * nests the archive conversion. Date strings that are empty or null are not parsed: they become
 * null or a no-argument AppDate(). For the poll, firstNonEmpty chooses between the choices list
 * and the results list.
 */
package app.mapper

import app.broadcast.Broadcast
import app.broadcast.BroadcastArchive
import app.broadcast.BroadcastType
import app.broadcast.CommentVisibility
import app.broadcast.InitStatus
import app.broadcast.StatusKind
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastEnquete
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastArchiveResponse
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastEnqueteResponse

/**
 * Returns the first non-empty list in argument order, or an empty list if every list is empty or
 * none is given. For example, (empty, [a, b]) returns [a, b].
 */
private fun <T> firstNonEmpty(vararg lists: List<T>): List<T> {
    return lists.firstOrNull { it.isNotEmpty() } ?: emptyList()
}

fun BroadcastDetailResponse.toBroadcastDetail(): Broadcast {
    return Broadcast(
        id = id,
        title = title,
        url = url,
        description = description,
        thumbnail = originalThumbnail,
        disclosureScope = DisclosureScope.fromCode(disclosureScopeCode),
        authorized = authorized,
        urlToken = urlToken,
        type = BroadcastType.fromKey(type),
        status = StatusKind.fromKey(status),
        platform = CommentVisibility.fromKey(permittedPlatform),
        isPortrait = orientation == "portrait",

        scheduledStartDatetime = AppDate(scheduledStartDatetime),
        actualStartDatetime = actualStartDatetime?.let { AppDate(it) } ?: AppDate(),

        viewCount = viewCount,
        commentCount = commentCount,
        tipCount = heartCount,
        enableTip = tippable,

        showViewCount = viewCountDisplayable,
        publisherIds = hostIds,
        archive = broadcastArchive.toBroadcastArchive(),
    )
}

/**
 * Empty show start and end strings become null instead of being passed to AppDate.
 */
fun BroadcastArchiveResponse.toBroadcastArchive(): BroadcastArchive {
    return BroadcastArchive(
        uploadStatus = InitStatus.fromKey(uploadStatus),
        showStatus = showStatus,
        showStartDatetime = if (this.showStartDatetime.isEmpty()) {
            null
        } else {
            AppDate(this.showStartDatetime)
        },
        showEndDatetime = if (this.showEndDatetime.isEmpty()) {
            null
        } else {
            AppDate(this.showEndDatetime)
        },
        url = url,
    )
}

fun BroadcastEnqueteResponse.BroadcastEnqueteDetailResponse.toBroadcastEnquete(): BroadcastEnquete {
    // startDate is built with no arguments and also serves as endDate when finishAt is empty.
    val startDate = AppDate()
    val endDate =
        if (this.finishAt.isEmpty()) startDate else AppDate(this.finishAt)

    return BroadcastEnquete(
        enqueteId = id,
        question = title,
        endDate = endDate,
        choices = firstNonEmpty(choices, results).map { it.toEnqueteChoice() },
        choiceId = answered.firstOrNull()?.id,
    )
}

/**
 * The title becomes the choice text; id and rate are copied unchanged.
 */
private fun BroadcastEnqueteResponse.Choice.toEnqueteChoice(): BroadcastEnquete.Choice {
    return BroadcastEnquete.Choice(
        id = id,
        text = title,
        rate = rate
    )
}

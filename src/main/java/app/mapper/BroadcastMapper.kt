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
 * Returns the first argument list that has elements, e.g. ([], [a, b]) gives [a, b]; all empty
 * gives an empty list.
 */
private fun <T> firstNonEmpty(vararg lists: List<T>): List<T> {
    return lists.firstOrNull { it.isNotEmpty() } ?: emptyList()
}

/**
 * Orientation is a plain string check; anything other than exactly "portrait" counts as landscape.
 */
fun BroadcastDetailResponse.toBroadcastDetail(): Broadcast {
    return Broadcast(
        id = id,
        title = title,
        url = url,
        description = description,
        thumbnailUrl = originalThumbnail,
        disclosureScope = DisclosureScope.fromCode(disclosureScopeCode),
        authorized = authorized,
        urlToken = urlToken,
        type = BroadcastType.fromCode(type),
        status = StatusKind.fromCode(status),
        permittedPlatform = CommentVisibility.fromCode(permittedPlatform),
        isPortrait = orientation == "portrait",

        startDate = AppDate(scheduledStartDatetime),
        actualStartDate = actualStartDatetime?.let { AppDate(it) } ?: AppDate.now(),

        viewCount = viewCount,
        commentCount = commentCount,
        heartCount = heartCount,
        tippable = tippable,

        viewCountDisplayable = viewCountDisplayable,
        hostIds = hostIds,
        archive = broadcastArchive.toBroadcastArchive(),
    )
}

fun BroadcastArchiveResponse.toBroadcastArchive(): BroadcastArchive {
    return BroadcastArchive(
        status = InitStatus.fromCode(uploadStatus),
        showStatus = showStatus,
        startShowDate = if (this.showStartDatetime.isEmpty()) {
            // An empty string means no show start date, so null rather than parsing an empty date.
            null
        } else {
            AppDate(this.showStartDatetime)
        },
        endShowDate = if (this.showEndDatetime.isEmpty()) {
            // Same empty-string rule for the show end date.
            null
        } else {
            AppDate(this.showEndDatetime)
        },
        streamingUrl = url,
    )
}

fun BroadcastEnqueteResponse.BroadcastEnqueteDetailResponse.toBroadcastEnquete(): BroadcastEnquete {
    // The start is the moment of mapping; an empty end date makes the end equal to that, treating
    // the poll as ending now.
    val startDate = AppDate.now()
    val endDate =
        if (this.endDate.isEmpty()) startDate else AppDate(this.endDate)

    return BroadcastEnquete(
        id = enqueteId,
        question = question,
        endDate = endDate,
        choices = firstNonEmpty(choices, results).map { it.toEnqueteChoice() },
        selectedChoiceId = selectedChoices.firstOrNull()?.id,
    )
}

private fun BroadcastEnqueteResponse.Choice.toEnqueteChoice(): BroadcastEnquete.Choice {
    return BroadcastEnquete.Choice(
        id = id,
        text = text,
        rate = rate
    )
}

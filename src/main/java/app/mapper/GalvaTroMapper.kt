package app.mapper

import app.common.util.collapseWhitespace
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.CurrentDateResponse
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroEventDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroUserResponse
import galvatro.GalvaTroEvent
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroUser
import galvatro.TicketStatus

/**
 * The date is passed through unparsed. AppDate owns any parsing or validation of the string.
 */
fun toAppDate(response: CurrentDateResponse) = AppDate(response.date)

/**
 * subdomainName and id together form the event key, so the same id under two subdomains gives two
 * different keys.
 */
fun toGalvaTroEvent(response: GalvaTroEventDetailResponse): GalvaTroEvent {
    return GalvaTroEvent(
        galvaTroEventKey = GalvaTroEventKey(
            subdomainName = response.subdomainName,
            id = response.id
        ),
        eventId = response.eventId,
        channelName = response.channelName,
        isPrimaryOwner = response.isPrimaryOwnerFlag,
        isSpeaker = response.isSpeaker,
        isModerator = response.isModerator,
        iconImageUrl = response.iconImageUrl,
        lorderioName = response.lorderioName,
        owner = toRelatedUser(response.owner),
        name = response.name,
        image = response.image,
        description = response.description,
        sanitizedDescription = collapseWhitespace(response.sanitizedDescription),
        talkTimeSeconds = response.talkTimeSeconds,
        talkTimeSecondsText = response.talkTimeSeconds,
        talkIntervalSeconds = response.intervalTimeSeconds,
        maxTicketCount = response.maxEntry,
        ticketCount = response.soldTicketCount,
        startDate = AppDate(dateTime = response.scheduledStartDatetime),
        endDate = AppDate(dateTime = response.scheduledEndDatetime),
        canPhotoTake = response.isPhotoTakable,
        ownerPhotoImage = response.ownerPhotoImage,
        myPhotoImage = response.userImageImage,
        talkStartDate = AppDate(dateTime = response.talkStartDateTime),
        talkEndDate = AppDate(dateTime = response.talkEndDateTime),
        ticketNumber = response.ticketNumber,
        ticketStatus = TicketStatus.findByKey(key = response.ticketStatus),
        numRatings = response.ticketIds
    )
}

/**
 * index is supplied by the caller, usually the position in the list, and is stored as listIndex.
 * It is not read from the response.
 */
fun toGalvaTroUser(response: GalvaTroUserResponse, index: Int): GalvaTroUser {
    return GalvaTroUser(
        listIndex = index,
        relatedUser = RelatedUser(
            id = response.id,
            nickname = response.nickname,
            profileImage = response.profileImage,
        ),
        ticketCount = response.ticketCount,
        ticketNumber = response.ticketNumber,
        ticketStatus = TicketStatus.findByKey(response.ticketStatusKey),
        startDate = AppDate(response.startDate),
        disabled = response.ticketUnavailable
    )
}

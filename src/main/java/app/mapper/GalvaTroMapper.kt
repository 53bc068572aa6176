/*
 * Turns the network responses for the current date, a GalvaTro event and a GalvaTro user into
 * their app models, copying fields one by one and keeping no state, so the functions can be called
 * in any order. Date values are wrapped in AppDate, ticket status keys are resolved through
 * TicketStatus.fromKey, and the event owner goes through toRelatedUser from RelatedUserMapper.
 */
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
 * Wraps the response's date in AppDate with no other change.
 */
fun toAppDate(response: CurrentDateResponse) = AppDate(response.date)

/**
 * The event key pairs the subdomain name with the response id, while eventId is copied on its own
 * and the channel name becomes the token. The description is kept as sent, and its sanitized form
 * has its whitespace collapsed by collapseWhitespace. The scheduled and talk start and end times
 * become four AppDate values.
 */
fun toGalvaTroEvent(response: GalvaTroEventDetailResponse): GalvaTroEvent {
    return GalvaTroEvent(
        key = GalvaTroEventKey(
            subdomain = response.subdomainName,
            id = response.id
        ),
        eventId = response.eventId,
        token = response.channelName,
        isMainOwner = response.primaryOwnerFlag,
        isPublisher = response.isSpeaker,
        isObserver = response.isModerator,
        lorderioIconUrl = response.iconImageUrl,
        lorderioName = response.lorderioName,
        owner = toRelatedUser(response.owner),
        name = response.name,
        image = response.image,
        description = response.description,
        sanitizedDescription = response.sanitizedDescription.collapseWhitespace(),
        secPerTicket = response.talkTimeSeconds,
        talkSec = response.talkTimeSeconds,
        intervalSec = response.intervalTimeSeconds,
        maxTicketCount = response.maxEntry,
        soldTicketCount = response.soldTicketCount,
        startDate = AppDate(response.scheduledStartDatetime),
        endDate = AppDate(response.scheduledEndDatetime),
        enablePhoto = response.photoTakable,
        ownerPhoto = response.ownerPhotoImage,
        userPhoto = response.userImageImage,
        talkStartDate = AppDate(response.talkStartDateTime),
        talkEndDate = AppDate(response.talkEndDateTime),
        ticketNumber = response.ticketNumber,
        ticketStatus = TicketStatus.fromKey(response.ticketStatus),
        ticketIds = response.ticketIds
    )
}

/**
 * index is supplied by the caller, usually the position in the list. It is not read from the
 * response.
 */
fun toGalvaTroUser(response: GalvaTroUserResponse, index: Int): GalvaTroUser {
    // The RelatedUser is built here from the id, display name and profile image rather than
    // through toRelatedUser, so active is not passed and takes RelatedUser's default.
    // talkStartDatetime is wrapped in AppDate as startDate.
    return GalvaTroUser(
        index = index,
        user = RelatedUser(
            id = response.bitfanId,
            nickname = response.displayName,
            iconUrl = response.profileImage,
        ),
        ticketCount = response.ticketCount,
        ticketNumber = response.ticketNumber,
        ticketStatus = TicketStatus.fromKey(response.ticketStatus),
        startDate = AppDate(response.talkStartDatetime),
        talkSec = response.talkTimeSeconds
    )
}

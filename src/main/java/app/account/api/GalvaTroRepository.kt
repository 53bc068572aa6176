/*
 * Wraps two APIs for video-talk events: the subdomain-keyed BitfanUserApi and the GalvaTroApi used
 * for ticket-based calls. Each event loader maps the response with toGalvaTroEvent and sets
 * isOwner according to which API served it. List loaders also convert the response meta with
 * toMeta for paging. User lists all go through the private fetchUsers, which numbers users from a
 * start index the caller gives. The remaining methods forward single actions, and the image upload
 * builds multipart parts before sending, then deletes the temporary files.
 */
package app.account.api

import android.content.Context
import android.net.Uri
import app.api.GalvaTroApi
import app.api.BitfanUserApi
import app.core.MultipartBuilder
import app.currency.ListPage
import app.mapper.toMeta
import app.mapper.toGalvaTroEvent
import app.mapper.toGalvaTroUser
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroBanRequest
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroUseTicketRequest
import galvatro.GalvaTroEvent
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroEvents
import galvatro.GalvaTroStatus
import galvatro.GalvaTroTicket
import galvatro.GalvaTroUser
import galvatro.GalvaTroUsers
import java.io.File

/**
 * Holds no state beyond the two API handles, so every call goes straight to one of them.
 */
class GalvaTroRepository(
    private val api: BitfanUserApi,
    private val passApi: GalvaTroApi,
) {
    /**
     * Events loaded through the owner API are always marked the owner's, unlike pass events
     * below.
     */
    suspend fun loadEvent(key: GalvaTroEventKey): GalvaTroEvent =
        toGalvaTroEvent(api.getGalvaTroEvent(key.subdomain, key.id).videoTalk)
            .copy(isOwner = true)

    /**
     * Every event on the page gets isOwner = true; meta comes straight from the response.
     */
    suspend fun loadEventsByOwner(
        subdomain: String,
        status: GalvaTroStatus,
        pageMeta: ListPage,
    ): GalvaTroEvents =
        api.getGalvaTroEvents(subdomain, status.apiKey, pageMeta.getQueryPage()).let { response ->
            GalvaTroEvents(
                events = response.videoTalks
                    .map { toGalvaTroEvent(it).copy(isOwner = true) },
                meta = response.meta.toMeta(),
            )
        }

    /**
     * Pass events are always marked isOwner = false, both singly and in lists.
     */
    suspend fun loadPassEvent(ticket: GalvaTroTicket): GalvaTroEvent =
        toGalvaTroEvent(passApi.getVideoTalk(ticket.eventId, ticket.ticketNumber).videoTalk)
            .copy(isOwner = false)

    /**
     * Same mapping as loadEventsByOwner, but served by passApi with no subdomain.
     */
    suspend fun loadPassEvents(
        status: GalvaTroStatus,
        pageMeta: ListPage,
    ): GalvaTroEvents =
        passApi.getVideoTalks(status.apiKey, pageMeta.getQueryPage()).let { response ->
            GalvaTroEvents(
                events = response.videoTalks
                    .map { toGalvaTroEvent(it).copy(isOwner = false) },
                meta = response.meta.toMeta(),
            )
        }

    /**
     * Fetches every apply in one request: no page, fetchAll true and numbering from 0; the
     * response meta is dropped.
     */
    suspend fun loadUsers(id: Long): List<GalvaTroUser> =
        fetchUsers(id = id, pageMeta = null, startIndex = 0, fetchAll = true).users

    suspend fun loadBannedUserIds(subdomain: String): List<Long> =
        api.getBannedUsers(subdomain).users.map { it.id }.toList()

    /**
     * startIndex offsets each user's index, so passing 20 gives this page's first user index 20,
     * continuing the numbering of earlier pages.
     */
    suspend fun loadUsersPage(
        id: Long,
        pageMeta: ListPage,
        startIndex: Int,
    ): GalvaTroUsers =
        fetchUsers(id = id, pageMeta = pageMeta, startIndex = startIndex, fetchAll = false)

    suspend fun followUser(subdomain: String, userId: Long) {
        api.finishVideoTalkAsOwner(subdomain, userId)
    }

    suspend fun unfollowUser(subdomain: String, userId: Long) {
        api.finishVideoTalkAsUser(subdomain, userId)
    }

    suspend fun muteUser(subdomain: String, userId: Long) {
        api.enterVideoTalkAsOwner(subdomain, userId)
    }

    suspend fun unmuteUser(subdomain: String, userId: Long) {
        api.enterVideoTalkAsUser(subdomain, userId)
    }

    suspend fun banUser(subdomain: String, userId: Long) {
        api.banVideoTalkUser(subdomain, GalvaTroBanRequest(userId))
    }

    suspend fun uploadUserImage(
        context: Context,
        subdomain: String,
        id: Long,
        fromOwner: Boolean,
        isOwnerImage: Boolean,
        file: File,
    ) {
        // buildMultipart returns the request parts together with any temporary files it created;
        // the parts carry user_id plus one image field whose name imageFieldName picks.
        val (parts, tempFiles) = MultipartBuilder.buildMultipart(
            context,
            mapOf(
                "user_id" to id,
                imageFieldName(fromOwner, isOwnerImage) to Uri.fromFile(file),
            ),
        )
        // The temporary files are deleted only after this call returns, so they exist for the
        // whole request.
        api.updateVideoTalkPhoto(subdomain, parts)
        // Remove the temporary files created while building the upload parts
        tempFiles.forEach { it.delete() }
    }

    suspend fun useTickets(ticketIds: List<String>) {
        passApi.enterTickets(GalvaTroUseTicketRequest.fromTicketIds(ticketIds))
    }

    /**
     * Yields one of four names, e.g. fromOwner = true with isOwnerImage = false gives
     * "user_image_from_owner".
     */
    private fun imageFieldName(
        fromOwner: Boolean,
        isOwnerImage: Boolean,
    ): String = (if (isOwnerImage) "owner" else "user") + "_image_from_" + (if (fromOwner) "owner" else "user")

    private suspend fun fetchUsers(
        id: Long,
        pageMeta: ListPage?,
        startIndex: Int,
        fetchAll: Boolean,
    ): GalvaTroUsers {
        // takeIf sends true when fetchAll is set and null otherwise, never false; with no pageMeta
        // the page query is null too.
        val response = passApi.getVideoTalkApplies(id, pageMeta?.getQueryPage(), fetchAll.takeIf { it })
        return GalvaTroUsers(
            users = response.applies
                .mapIndexed { index, user -> toGalvaTroUser(user, index + startIndex) },
            meta = response.meta.toMeta(),
        )
    }
}

/*
 * Wraps the network API for live broadcasts and maps each response into domain models with the
 * mapper extensions. It covers reading a broadcast, its comments and questionnaire, paging through
 * lists that come back with paging metadata, posting comments and questionnaire answers, and
 * driving the broadcast lifecycle calls. Creating and editing a broadcast sends multipart form
 * data. The flat field names are first wrapped in nested keys, then null values are dropped, and
 * the remaining map is handed to MultipartBuilder. Any temporary files the builder returns are
 * deleted once the response has been mapped.
 */
package app.account.api

import android.content.Context
import android.net.Uri
import app.api.BitfanUserApi
import app.broadcast.Broadcast
import app.broadcast.BroadcastComment
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastEnquete
import app.broadcast.BroadcastType
import app.broadcast.CommentVisibility
import app.core.MultipartBuilder
import app.currency.Meta
import app.mapper.toMeta
import app.mapper.toBroadcastComment
import app.mapper.toBroadcastDetail
import app.mapper.toBroadcastEnquete
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastEnqueteRequest
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastFinishRequest
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastPostCommentRequest
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastStartRequest

/**
 * Keeps no state besides the injected API, so every method is one independent suspending request,
 * plus mapping.
 */
class BroadcastRepository(private val api: BitfanUserApi) {

    suspend fun getBroadcast(channelId: String, broadcastingId: String): Broadcast {
        val response = api.getLorderioBroadcast(channelId, broadcastingId)
        return response.broadcasting.toBroadcastDetail()
    }

    /**
     * Returns the page of comments together with the paging metadata, so callers can ask for the
     * next page with the page argument.
     */
    suspend fun getBroadcastComments(
        channelId: String,
        broadcastingId: String,
        latest: Boolean,
        pinned: Boolean,
        page: Int? = null
    ): Pair<List<BroadcastComment>, Meta?> {
        // Both flags are turned into nullable arguments. When latest is true, the order value
        // "latest" is sent. When pinned is false, null is sent instead of false.
        val response = api.getBroadcastComments(
            channelId,
            broadcastingId,
            if (latest) "latest" else null,
            if (pinned) true else null,
            page
        )
        val comments = response.comments.map { it.toBroadcastComment() }
        val meta = response.meta.toMeta()
        return Pair(comments, meta)
    }

    suspend fun getUserBroadcastsPage(
        channelId: String,
        page: Int?,
        isLatest: Boolean
    ): Pair<List<Broadcast>, Meta?> {
        // The second argument is fixed to null here, and isLatest is passed straight through.
        val response = api.getLorderioBroadcasts(channelId, null, page, isLatest)
        val broadcasts = response.broadcastings.map { it.toBroadcastDetail() }
        val meta = response.meta.toMeta()
        return Pair(broadcasts, meta)
    }

    suspend fun getBroadcastById(id: String): Broadcast {
        val response = api.getNowOnAirBroadcast(id)
        return response.broadcasting.toBroadcastDetail()
    }

    suspend fun getBroadcastEnquete(channelId: String, broadcastingId: String): BroadcastEnquete? {
        val response = api.getRecentBroadcastEnquete(channelId, broadcastingId)
        return response.broadcastingQuestionnaire.toBroadcastEnquete()
    }

    suspend fun isBroadcastAvailable(): Boolean {
        val response = api.getBroadcastsInChannel()
        return response.result
    }

    suspend fun getBroadcastByKey(key: String): Broadcast {
        val response = api.getBroadcasting(key)
        return response.broadcasting.toBroadcastDetail()
    }

    suspend fun getBroadcastsPage(page: Int?): Pair<List<Broadcast>, Meta?> {
        // Only the page varies. Every filter is null and the last flag is false, which leaves the
        // unfiltered owner list.
        val response = api.getOwnerBroadcasts(page, null, null, null, null, false)
        val broadcasts = response.broadcastings.map { it.toBroadcastDetail() }
        val meta = response.meta.toMeta()
        return Pair(broadcasts, meta)
    }

    /**
     * This and the next method are thin entry points to one private query. They differ only in
     * whether a createdAt bound is given.
     */
    suspend fun fetchAllStandbyBroadcasts(): List<Broadcast> {
        return fetchStandbyBroadcasts(null)
    }

    suspend fun fetchStandbyBroadcastsFrom(createdAt: Long): List<Broadcast> {
        return fetchStandbyBroadcasts(createdAt)
    }

    private suspend fun fetchStandbyBroadcasts(createdAt: Long?): List<Broadcast> {
        // Collects the key of every CommentVisibility value, so the query covers all of them
        // rather than a single one.
        val allStatuses = CommentVisibility.values().map { it.key }

        // Asks for owner broadcasts in the "standby" status, sorted by scheduled start ascending,
        // with no page. When createdAt is null, no lower bound is sent, which is how
        // fetchAllStandbyBroadcasts gets the whole list.
        val response = api.getOwnerBroadcasts(null, "standby", allStatuses, createdAt, "scheduled_start_datetime_asc", false)
        return response.broadcastings.map { it.toBroadcastDetail() }
    }

    suspend fun getRecordingStatus(broadcastingId: String): Boolean {
        val response = api.getRecordingStatus(broadcastingId)
        return response.result
    }

    suspend fun stopBroadcast(broadcastingId: String) {
        api.resumeBroadcastRecording(broadcastingId)
    }

    suspend fun updateBroadcastStart(
        broadcastingId: String,
        width: Int,
        height: Int,
        bitrate: Int
    ) {
        val requestBody = BroadcastStartRequest.create(width, height, bitrate)
        api.resumeBroadcastRecording(broadcastingId, requestBody)
    }

    suspend fun startBroadcast(
        broadcastingId: String,
        width: Int,
        height: Int,
        bitrate: Int,
        isPortrait: Boolean
    ) {
        // Orientation is sent as the string "portrait" or "landscape", chosen from isPortrait.
        val requestBody = BroadcastStartRequest.createWithOrientation(
            width = width,
            height = height,
            frameRate = bitrate,
            orientation = if (isPortrait) "portrait" else "landscape"
        )
        api.startBroadcast(broadcastingId, requestBody)
    }

    suspend fun postBroadcastComment(
        channelId: String,
        broadcastingId: String,
        content: String
    ): BroadcastComment {
        val requestBody = BroadcastPostCommentRequest(body = content)
        val response = api.postBroadcastComment(channelId, broadcastingId, requestBody)
        return response.comment.toBroadcastComment()
    }

    suspend fun createBroadcastEnquete(
        channelId: String,
        broadcastingId: String,
        enqueteId: Long,
        choiceId: Long
    ) {
        // The request body carries only the chosen option's id. The questionnaire is identified by
        // enqueteId in the call itself.
        val requestBody = BroadcastEnqueteRequest.forChoiceId(choiceId)
        api.postBroadcastEnqueteAnswer(channelId, broadcastingId, enqueteId, requestBody)
    }

    suspend fun cancelBroadcast(broadcastingId: String) {
        api.playBroadcast(broadcastingId)
    }

    suspend fun finishBroadcast(broadcastingId: String, videoId: Int) {
        val requestBody = BroadcastFinishRequest(videoId)
        api.finishBroadcast(broadcastingId, requestBody)
    }

    /**
     * Create a new broadcast via multipart form-data
     */
    suspend fun createBroadcast(
        context: Context,
        broadcastType: BroadcastType,
        thumbnailUri: Uri?,
        title: String,
        description: String,
        audience: DisclosureScope,
        scheduledDate: AppDate?,
        commentsEnabled: CommentVisibility,
        showViewCount: Boolean,
        isPortrait: Boolean
    ): Broadcast {
        // The outer form key depends on the broadcast type. This when has no else branch, so it
        // only compiles while Video and Radio cover every BroadcastType.
        val wrapperKey = when (broadcastType) {
            BroadcastType.Video -> "agora_broadcasting"
            BroadcastType.Radio -> "radio_broadcasting"
        }

        // A missing schedule date becomes an empty string rather than null. That keeps the key in
        // the form, because only null values are filtered out further down.
        val params = mutableMapOf<String, Any?>(
            "thumbnail" to thumbnailUri,
            "title" to title,
            "description" to description,
            "disclosure_scope_code" to audience.code,
            "scheduled_start_datetime" to (scheduledDate?.toApiString() ?: ""),
            "permitted_platform" to commentsEnabled.key,
            "view_count_displayable" to showViewCount
        )

        // Only video broadcasts get an orientation field, and radio forms leave it out entirely.
        if (broadcastType.isVideo) {
            params["orientation"] = if (isPortrait) {
                "portrait"
            } else {
                "landscape"
            }
        }

        // Each key is wrapped in the type's key. For example, "title" for a radio broadcast
        // becomes "radio_broadcasting[title]".
        val nestedParams = params.mapKeys { "$wrapperKey[${it.key}]" }
        // Null entries are removed before the map is built, so a null thumbnailUri sends no
        // thumbnail part at all.
        val (parts, tempFiles) = MultipartBuilder.buildMultipart(context, nestedParams.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
        val response = api.createBroadcast(parts)
        val result = response.broadcasting.toBroadcastDetail()
        // The temporary files from the builder are deleted only after the response has been mapped
        // into a Broadcast.
        tempFiles.forEach { it.delete() }
        return result
    }

    /**
     * Delete a broadcast
     */
    suspend fun deleteBroadcast(broadcastingId: String) {
        api.deleteBroadcasting(broadcastingId)
    }

    /**
     * Update broadcast details via multipart form-data
     */
    suspend fun updateBroadcastDetails(
        context: Context,
        broadcastingId: String,
        thumbnailUrl: Uri?,
        title: String,
        description: String,
        audience: DisclosureScope,
        scheduledDate: AppDate?,
        commentsEnabled: CommentVisibility,
        showViewCount: Boolean
    ): Broadcast {
        // Uses the same flat fields as createBroadcast but with no orientation. The empty archive
        // map passed below means no archive keys are sent.
        val params = mutableMapOf<String, Any?>(
            "thumbnail" to thumbnailUrl,
            "title" to title,
            "description" to description,
            "disclosure_scope_code" to audience.code,
            "scheduled_start_datetime" to (scheduledDate?.toApiString() ?: ""),
            "permitted_platform" to commentsEnabled.key,
            "view_count_displayable" to showViewCount
        )

        return sendBroadcastUpdate(context, broadcastingId, params, emptyMap())
    }

    /**
     * Update broadcast schedule and show status via multipart form-data
     */
    suspend fun updateBroadcastSchedule(
        context: Context,
        broadcastingId: String,
        thumbnailUrl: Uri?,
        title: String,
        description: String,
        audience: DisclosureScope,
        commentsEnabled: CommentVisibility,
        showStatus: Boolean,
        showViewCount: Boolean,
        scheduledDate: AppDate?,
        timeShiftDate: AppDate?
    ) {
        // No schedule field goes here. Instead, scheduledDate is sent below as the archive's
        // show_start_datetime.
        val params = mapOf<String, Any?>(
            "thumbnail" to thumbnailUrl,
            "title" to title,
            "description" to description,
            "disclosure_scope_code" to audience.code,
            "permitted_platform" to commentsEnabled.key,
            "view_count_displayable" to showViewCount
        )

        // show_status is sent as the text "true" or "false". A missing date becomes an empty
        // string, so the key is still sent.
        val archiveAttributes: Map<String, Any?> = mapOf(
            "show_status" to showStatus.toString(),
            "show_start_datetime" to (scheduledDate?.toApiString() ?: ""),
            "show_end_datetime" to (timeShiftDate?.toApiString() ?: "")
        )

        // The updated Broadcast returned by sendBroadcastUpdate is not used.
        sendBroadcastUpdate(context, broadcastingId, params, archiveAttributes)
    }

    private suspend fun sendBroadcastUpdate(
        context: Context,
        broadcastingId: String,
        params: Map<String, Any?>,
        archiveAttributes: Map<String, Any?>
    ): Broadcast {
        // Merges both maps under the "broadcasting" prefix. Archive keys nest one level deeper, so
        // "show_status" becomes "broadcasting[broadcasting_archive_attributes][show_status]".
        // Because of the different prefixes, the two groups can never overwrite each other.
        val nested = mutableMapOf<String, Any?>()
        nested += params.mapKeys { (k, _) -> "broadcasting[$k]" }
        nested += archiveAttributes.mapKeys { (k, _) -> "broadcasting[broadcasting_archive_attributes][$k]" }

        // As in createBroadcast, null values are dropped before the multipart parts are built.
        val (parts, tempFiles) = MultipartBuilder.buildMultipart(context, nested.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
        val response = api.updateBroadcast(broadcastingId, parts)
        val result = response.broadcasting.toBroadcastDetail()
        tempFiles.forEach { it.delete() }
        return result
    }
}

/*
 * Holds one broadcast's data as a Parcelable value in which every constructor field has a default,
 * so an empty instance can be built. The computed properties store nothing. They are re-read from
 * status, platform, isPortrait, publisherIds or the nested archive on each access. effectiveUrl
 * uses the same status.isInProgress check as isActive to pick the live url, and otherwise falls
 * back to archive.url.
 */
package app.broadcast

import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import kotlinx.parcelize.Parcelize

/**
 * 配信の情報
 */
@Parcelize
data class Broadcast(
    val id: Long = 0,
    val title: String = "",
    val url: String = "",
    val description: String = "",
    val thumbnail: String = "",
    val disclosureScope: DisclosureScope = DisclosureScope.All,
    val authorized: Boolean = false,
    val urlToken: String = "",
    val type: BroadcastType = BroadcastType.Video,
    val status: StatusKind = StatusKind.Error,
    val platform: BroadcastPlatform = BroadcastPlatform.None,
    val isPortrait: Boolean = false,
    val scheduledStartDatetime: AppDate = AppDate(),
    val actualStartDatetime: AppDate = AppDate(),
    val viewCount: Int = -1,
    val commentCount: Int = -1,
    val tipCount: Int = -1,
    val enableTip: Boolean = false,
    val showViewCount: Boolean = false,
    val publisherIds: List<Long> = emptyList(),
    val archive: BroadcastArchive = BroadcastArchive()
) : Parcelable {
    /**
     * 予約中かつプラットフォームが有効か
     */
    val isPlatformActive: Boolean get() = isReserved && platform.isActive

    /**
     * この配信から生成した StreamQuality
     */
    val playbackState: StreamQuality get() = StreamQuality.fromFlag(isPortrait)

    /**
     * 配信中なら配信URL、それ以外はアーカイブのURL
     */
    val effectiveUrl: String get() = if (isActive) url else archive.url

    /**
     * アーカイブ配信があるか
     */
    val isArchiveAvailable: Boolean get() = status.isCompleted && archive.uploadStatus.isInit

    /**
     * 配信中か
     */
    val isActive: Boolean get() = status.isInProgress

    /**
     * Returns the authorized constructor field unchanged.
     */
    val isAuthorized: Boolean get() = authorized

    /**
     * 出演者の番組か
     * @param id 出演者のID
     */
    fun hasPublisher(id: Long): Boolean = publisherIds.any { it == id }

    /**
     * 生放送が予約されている場合true
     */
    val isReserved: Boolean get() = status.isReservation

    /**
     * This reads status.isStreaming, which is a separate StatusKind member from the
     * status.isInProgress behind isActive.
     */
    val isOnAir: Boolean get() = status.isStreaming

    /**
     * This differs from isArchiveAvailable only in its upload check: it needs
     * archive.uploadStatus.isSuccess, where that one needs isInit, and both require
     * status.isCompleted.
     */
    val isArchiveFinished: Boolean get() = status.isCompleted && archive.uploadStatus.isSuccess
}

/*
 * Describes a broadcast's archived recording: its upload status, whether it is published, an
 * optional viewing window and its URL. Both window checks compare against the device clock through
 * Date() on each access.
 */
package app.broadcast

import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A null start or end time leaves that side of the window open, so with showStatus true and both
 * times null, isShowingNow is true.
 */
@Parcelize
data class BroadcastArchive(
    val uploadStatus: InitStatus = InitStatus.Init,
    val showStatus: Boolean = false,
    val showStartDatetime: AppDate? = null,
    val showEndDatetime: AppDate? = null,
    val url: String = ""
) : Parcelable {
    /**
     * アーカイブ配信が終了しているか
     */
    val isShowEnded: Boolean
        get() = showStatus && showEndDatetime != null && Date().after(showEndDatetime.date)

    /**
     * アーカイブ配信が可能か
     * true: アーカイブ公開済みの場合
     * false: アーカイブ公開されていない、または自動公開待ちの場合
     */
    val isShowingNow: Boolean
        get() = when {
            // アーカイブ公開されていない場合
            !showStatus -> false
            // アーカイブ自動公開待ちの場合
            showStartDatetime != null && showStartDatetime.date.after(Date()) -> false
            // アーカイブ公開期間が終了した場合
            showEndDatetime != null && Date().after(showEndDatetime.date) -> false
            else -> true
        }
}

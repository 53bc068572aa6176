/*
 * Four states. Running and Pending carry the enquete's end date, while Idle and Ended are single
 * objects with no data.
 */
package app.state

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

/**
 * Where a broadcast's enquete stands for the viewer (EnqueteTimer): none, waiting for the viewer's
 * answer until its end date, answered and running until then, or ended.
 */
sealed class VideoState {
    object Idle : VideoState()
    object Ended : VideoState()
    data class Running(val endDate: AppDate) : VideoState()
    data class Pending(val endDate: AppDate) : VideoState()
}

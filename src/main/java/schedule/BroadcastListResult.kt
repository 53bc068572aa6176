package schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the prepare screen hands back to the broadcast list: whether it changed a broadcast. */
@Parcelize
data class BroadcastListResult(val success: Boolean) : Parcelable

/*
 * Turns a StreamQuality into its localized label through a string resource.
 */
package app.ext

import android.content.Context
import app.broadcast.StreamQuality
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

fun StreamQuality.qualityLabel(context: Context): String {
    // The when has no else branch, so adding a StreamQuality value stops compilation until that
    // value is mapped here.
    val quality = when(this) {
        StreamQuality.Standard -> BroadcastStrings.quality_standard
        StreamQuality.High -> BroadcastStrings.quality_high
    }
    return context.getString(quality)
}

/*
 * Turns a StreamQuality into its localized label.
 */
package format

import android.content.Context
import app.broadcast.StreamQuality
import com.dalvorix.skiyaki.bitfanUser.R

/** The label a broadcast's video quality setting shows. */
object StreamQualityLabels {
    /**
     * The when is exhaustive, so a new StreamQuality constant fails to compile until it is given a
     * label.
     */
    fun label(quality: StreamQuality, context: Context): String = context.getString(
        when (quality) {
            StreamQuality.High -> R.string.broadcast_quality_high
            StreamQuality.Standard -> R.string.broadcast_quality_standard
        }
    )
}

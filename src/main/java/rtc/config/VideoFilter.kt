/*
 * Holds one beauty filter as a preset type plus a map of integer levels per BeautyOption. It
 * converts that filter to the engine's BeautyOptions, to VideoFilterPrimitive and to a Parcel.
 * Levels are read through getLevel, which treats a missing option as 0, and can be changed in
 * place with setLevel. Equality and hash use both the type and the full map, so two filters of the
 * same type with different levels are not equal.
 */
package rtc.config

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.agora.VideoFilterPrimitive
import io.agora.rtc2.video.BeautyOptions
import java.util.LinkedHashMap

class VideoFilter(private val filterType: VideoFilterType, private val values: MutableMap<BeautyOption, Int>) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VideoFilter> = VideoFilterCreator()

        /**
         * ContrastLevel is taken from lighteningContrastLevel; the other four options map from the
         * fields with matching names.
         */
        fun fromPrimitive(type: VideoFilterType, videoFilterPrimitive: VideoFilterPrimitive): VideoFilter = VideoFilter(
            type,
            mutableMapOf(
                BeautyOption.ContrastLevel to videoFilterPrimitive.lighteningContrastLevel,
                BeautyOption.LighteningLevel to videoFilterPrimitive.lighteningLevel,
                BeautyOption.SmoothnessLevel to videoFilterPrimitive.smoothnessLevel,
                BeautyOption.RednessLevel to videoFilterPrimitive.rednessLevel,
                BeautyOption.SharpnessLevel to videoFilterPrimitive.sharpnessLevel
            )
        )

        // Converts a 0-100 level to the 0.0-1.0 range used by BeautyOptions
        private fun normalize(level: Int): Float = level.toFloat() / 100
    }

    val contrastLevel: Int get() = getLevel(BeautyOption.ContrastLevel)
    val lighteningLevel: Int get() = getLevel(BeautyOption.LighteningLevel)
    val rednessLevel: Int get() = getLevel(BeautyOption.RednessLevel)
    val sharpnessLevel: Int get() = getLevel(BeautyOption.SharpnessLevel)
    val smoothnessLevel: Int get() = getLevel(BeautyOption.SmoothnessLevel)

    override fun describeContents(): Int = 0

    /**
     * True when this option's level equals the level in the fresh default filter of the same type.
     */
    fun matchesDefault(parameterType: BeautyOption): Boolean = getLevel(parameterType) == filterType.filterValues.getLevel(parameterType)

    fun setLevel(parameterType: BeautyOption, level: Int) { values[parameterType] = level }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoFilter) return false

        if (filterType != other.filterType) return false
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filterType.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    /**
     * Contrast is passed as the raw integer while the other levels are scaled, so a smoothness of
     * 60 becomes 0.6f.
     */
    fun toBeautyOptions(): BeautyOptions {
        return BeautyOptions(
            contrastLevel,
            normalize(lighteningLevel),
            normalize(smoothnessLevel),
            normalize(rednessLevel),
            normalize(sharpnessLevel)
        )
    }
    fun toVideoFilterPrimitive(): VideoFilterPrimitive{
        return VideoFilterPrimitive(
            contrastLevel,
            lighteningLevel,
            smoothnessLevel,
            rednessLevel,
            sharpnessLevel
        )
    }

    fun getLevel(parameterType: BeautyOption): Int {
        return values[parameterType] ?: 0
    }

    override fun toString(): String = "VideoFilter(filterType=$filterType, values=$values)"

    /**
     * Writes the type name, the entry count, then a name/level pair per entry; createFromParcel
     * must read in this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filterType.name)
        dest.writeInt(values.size)

        for (entry in values.entries) {
            dest.writeString(entry.key.name)
            dest.writeInt(entry.value)
        }
    }

    class VideoFilterCreator : Parcelable.Creator<VideoFilter> {
        override fun createFromParcel(parcel: Parcel): VideoFilter {
            // valueOf throws on a name that matches no enum constant, and !! throws if the string
            // is null.
            val filterType = VideoFilterType.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            // LinkedHashMap keeps the entries in the order they were read.
            val values = LinkedHashMap<BeautyOption, Int>(size)
            for (i in 0 until size) {
                values[BeautyOption.valueOf(parcel.readString()!!)] = parcel.readInt()
            }
            return VideoFilter(filterType, values)
        }

        override fun newArray(size: Int): Array<VideoFilter?> = arrayOfNulls(size)
    }
}

package rtc.config

import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.agora.VideoFilterPrimitive
import java.util.LinkedHashMap
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

typealias VideoFilterSettings = VideoFilters

@Parcelize
data class VideoFilters(
  /** Currently active video filter */
  var filterType: VideoFilterType,
  private val filters: Map<VideoFilterType, VideoFilter>,
) : Parcelable {

  @IgnoredOnParcel
  private val fallbackFilters = LinkedHashMap<VideoFilterType, VideoFilter>()

  /**
   * Falls back to the type's default filter, kept per type, when the map has no entry for
   * filterType, as with createEmpty's empty map.
   */
  val currentVideoFilter: VideoFilter
    get() = filters[filterType] ?: fallbackFilters.getOrPut(filterType) { filterType.filterValues }

  /** Queries [parameterType] on the current filter */
  fun hasParameter(parameterType: BeautyOption): Boolean {
    return currentVideoFilter.matchesDefault(parameterType)
  }

  /** Sets value of particular parameter of current filter */
  fun setParameter(parameterType: BeautyOption, value: Int) {
    currentVideoFilter.setLevel(parameterType, value)
  }

  /** Gets value of particular parameter of current filter */
  fun getParameterValue(parameterType: BeautyOption): Int {
    return currentVideoFilter.getLevel(parameterType)
  }

  /** Converts VideoFilters to VideoFilterPrimitives */
  val videoFilterPrimitives: Map<VideoFilterType, VideoFilterPrimitive>
    get() = filters.mapValues {
      it.value.toVideoFilterPrimitive()
    }

  companion object {
    /**
     * Creates VideoFilters from primitives
     */
    fun create(
      filterType: VideoFilterType,
      primitives: Map<VideoFilterType, VideoFilterPrimitive>,
    ): VideoFilters {
      // Every type gets an entry, so lookups by a listed type hit; types missing
      // from primitives take their own default filter.
      val filters = VideoFilterType.values().toList().associateWith {
        if (primitives.containsKey(it)) {
          VideoFilter.fromPrimitive(it, primitives[it]!!)
        } else {
          it.filterValues
        }
      }
      return VideoFilters(filterType = filterType, filters = filters.toMap())
    }

    /**
     * With an empty map, videoFilterPrimitives is empty and the current filter always comes from
     * the fallback.
     */
    fun createEmpty() = VideoFilters(VideoFilterType.None, LinkedHashMap())
  }
}

package font

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * An implementation of [FontScale] that uses a table of font scale values converted to and from sp
 * and dp units.
 *
 * Each call to [spToDp] or [dpToSp] uses linear interpolation between the two pairs of values that
 * are closest to the given value. Values below the first entry are interpolated from zero, values
 * beyond the last entry are scaled by the ratio of the last pair.
 *
 * @constructor Creates a FontScaleConverter.
 *
 * @param fromSpValues The array of float values representing in sp units, sorted increasing,
 * strictly.
 * @param toDpValues The array of float values representing in dp units, values must be sorted
 * increasing, strictly.
 * @throws IllegalArgumentException if the two arrays have different lengths or are empty.
 */
public class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : FontScale {

    init {
        // An empty table would leave interpolate with no pair to read, and unequal lengths would
        // pair entries wrongly.
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    /**
     * Converts the given font [sp] into the equivalent value in dp.
     */
    override fun spToDp(sp: Float): Float {
        // the table represents the fromSp values converted _to_ dp units
        return interpolate(sp, fromSpValues, toDpValues)
    }

    /**
     * Converts the given dp to the equivalent font size in sp.
     */
    override fun dpToSp(dp: Float): Float {
        // the table represents the fromSp values converted _to_ dp units, so to go back we must
        // look up the scale for from which that was converted
        return interpolate(dp, toDpValues, fromSpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        if (!fromSpValues.contentEquals(other.fromSpValues)) return false
        if (!toDpValues.contentEquals(other.toDpValues)) return false

        return true
    }

    /**
     * Hashes array contents to stay consistent with equals, which compares contents, not array
     * identity.
     */
    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, " +
                "toDpValues=${toDpValues.contentToString()}}"
    }

    public companion object {
        /**
         * Converts [value] from the units of [fromTable] to the units of [toTable], keeping its
         * sign.
         */
        private fun interpolate(
            value: Float,
            fromTable: FloatArray,
            toTable: FloatArray
        ): Float {
            // The tables hold only magnitudes; the sign is split off here and restored at the end,
            // so -12 converts like 12, then negated.
            val absValue = abs(value)
            val signOfValue = sign(value)
            // binarySearch returns the index for exact matches and -(insertion point) - 1 otherwise
            val searchIndex = Arrays.binarySearch(fromTable, absValue)
            val result: Float
            // Exact hits return the table value without interpolation.
            if (searchIndex >= 0) {
                result = toTable[searchIndex]
            } else {
                // Binary search gave -(insertion point) - 1, so this recovers the index of the
                // first entry larger than absValue.
                val insertionPoint = -(searchIndex + 1)
                val lowerIndex = insertionPoint - 1
                // Past the last entry there is no upper point to interpolate toward; e.g. table
                // ends at 100 sp -> 200 dp, so 150 sp maps to 300 dp.
                if (lowerIndex >= fromTable.size - 1) {
                    // value beyond table bounds, scale by the ratio of the last pair
                    val lastFrom = fromTable[fromTable.size - 1]
                    val lastTo = toTable[fromTable.size - 1]
                    // A last "from" value of zero would divide by zero in the ratio below, so the
                    // result is pinned to zero.
                    if (lastFrom == 0f) {
                        return 0f
                    }
                    // This uses the signed value directly and returns early, so the final sign
                    // multiplication is not applied a second time.
                    return value * (lastTo / lastFrom)
                }
                val startFrom: Float
                val endFrom: Float
                val startTo: Float
                val endTo: Float
                // An insertion point of zero means absValue is smaller than every entry, so the
                // segment starts at the origin; e.g. first pair 10 sp -> 20 dp maps 5 sp to 10 dp.
                if (lowerIndex == -1) {
                    // value before table bounds, interpolate from zero to the first pair
                    startFrom = 0f
                    endFrom = fromTable[0]
                    startTo = 0f
                    endTo = toTable[0]
                } else {
                    // value between points in fromTable: pick appropriate segment
                    startFrom = fromTable[lowerIndex]
                    endFrom = fromTable[insertionPoint]
                    startTo = toTable[lowerIndex]
                    endTo = toTable[insertionPoint]
                }
                result = RangeMapper.mapRange(startTo, endTo, startFrom, endFrom, absValue)
            }
            return signOfValue * result
        }
    }
}

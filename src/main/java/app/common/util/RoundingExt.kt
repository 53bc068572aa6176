package app.common.util

import java.math.BigDecimal
import java.math.RoundingMode

/** The value rounded half up to [decimals] places. */
fun Double.roundToDecimals(decimals: Int): Double =
    BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()

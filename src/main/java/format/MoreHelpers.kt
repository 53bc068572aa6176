package format

import app.common.util.clampNonNegative as clampNonNegativeOf

/** The value, or 0 when it is negative (see [app.common.util.clampNonNegative]). */
fun Int.clampNonNegative(): Int = this.clampNonNegativeOf

package common

import app.common.util.dpToPxInt as dpToPxIntOf

/** This many dp in pixels (see [app.common.util.dpToPxInt]). */
fun Int.dpToPxInt(): Int = dpToPxIntOf()

/*
 * Defines the callback through which a host learns that a violation report was sent.
 */
package violation

import android.os.Parcelable

/**
 * Told by the violation dialog that its report was sent, with the optional data it was opened with.
 */
interface ViolationListener {
    fun onViolationSubmitted(optionalData: Parcelable?)
}

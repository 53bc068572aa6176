/*
 * Parcelable through Parcelize, so it can travel in intents and bundles; isPersistent is true for
 * Login alone, so any entry added later would count as not persistent.
 */
package auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why a login is made: [Login] signs the app in and keeps the tokens; [Multiple] adds another
 * account to the multi-account list and leaves the stored tokens as they are.
 */
@Parcelize
enum class LoginType : Parcelable {
    Login,
    Multiple;

    /** Whether the tokens of this login are stored as the app's own. */
    fun isPersistent(): Boolean = this == Login
}

/** The same two kinds of log-in, under the name the log-in screens pass in their intents. */
typealias LoginEntryType = LoginType

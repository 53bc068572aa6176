/*
 * Mostly forwarders to common helpers; only isNotNull computes its own answer.
 */
package extensions

import android.content.Context
import android.graphics.Rect
import android.view.View
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import app.article.format.getDisplayName as displayNameOf
import app.article.format.screenBounds as screenBoundsOf
import util.orZero as orZeroOf

// The common helpers under the package name (and call form) that their callers use.

val View.screenBounds: Rect get() = this.screenBoundsOf

/**
 * Function twin of the property above; both read the same target, under the JVM names
 * getScreenBounds and screenBounds.
 */
fun View.screenBounds(): Rect = this.screenBoundsOf

/**
 * Works on a null receiver, where it gives false.
 */
val Any?.isNotNull: Boolean get() = this != null

fun Long?.orZero(): Long = this.orZeroOf()

fun Int?.orZero(): Int = this.orZeroOf()

fun RelatedUser.getDisplayName(context: Context): String = this.displayNameOf(context)

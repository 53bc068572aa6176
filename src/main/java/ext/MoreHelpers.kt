/*
 * Each function passes its receiver or arguments unchanged to the aliased helper.
 */
package ext

import android.content.Context
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import app.article.format.getDisclosureTextCompact as disclosureTextCompactOf
import app.common.util.isNotNull as isNotNullOf
import app.common.util.isNull as isNullOf
import util.orZero as orZeroOf

// The common helpers under the package name (and call form) that their callers use.

fun getDisclosureTextCompact(scope: DisclosureScope, context: Context) = scope.disclosureTextCompactOf(context)

/**
 * The receiver is nullable, so this can be called on null itself.
 */
fun Any?.isNull(): Boolean = this.isNullOf()

fun Any?.isNotNull(): Boolean = this.isNotNullOf()

/**
 * Separate Long and Int overloads, chosen by the receiver's type.
 */
fun Long?.orZero(): Long = this.orZeroOf()

fun Int?.orZero(): Int = this.orZeroOf()

/*
 * Re-exposes two app.article.format helpers: getDisclosureDescription as a plain function whose
 * first argument, scope, becomes the receiver while the other five pass through in order, and the
 * 16:9 setter on RelativeLayout.
 */
package ui

import android.content.Context
import android.widget.RelativeLayout
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import app.article.format.getDisclosureDescription as disclosureDescriptionOf
import app.article.format.setAspectRatio16x9 as setAspectRatio16x9Of

// The common helpers under the package name (and call form) that their callers use.

fun getDisclosureDescription(
    scope: DisclosureScope,
    context: Context,
    isCreate: Boolean,
    existsPlanInClub: Boolean,
    planResId: Int,
    proResId: Int,
): String = scope.disclosureDescriptionOf(context, isCreate, existsPlanInClub, planResId, proResId)

/**
 * Passes context and fitToHeight through unchanged; the target decides what fitToHeight selects.
 */
fun RelativeLayout.setAspectRatio16x9(context: Context, fitToHeight: Boolean) = this.setAspectRatio16x9Of(context, fitToHeight)

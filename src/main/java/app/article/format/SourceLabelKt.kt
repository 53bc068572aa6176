/*
 * Maps each Platform, All included, to its label's string resource id; Bitfan uses the app label.
 */
package app.article.format

import app.article.Platform
import app.common.res.StringRes

fun Platform.getLabelRes(): Int = when (this) {
    Platform.All -> StringRes.platformAll
    Platform.Bitfan -> StringRes.platformApp
    Platform.Instagram -> StringRes.platformInstagram
    Platform.Youtube -> StringRes.platformYoutube
}

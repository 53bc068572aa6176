/*
 * Resolves each AppLanguage to its display name, read through the given context's string
 * resources.
 */
package app.article.format

import android.content.Context
import app.locale.AppLanguage
import app.common.res.StringRes

fun AppLanguage.getLanguageName(context: Context): String {
    val resId = when (this) {
        AppLanguage.Japanese -> StringRes.languageJapanese
        AppLanguage.English -> StringRes.languageEnglish
        AppLanguage.Korean -> StringRes.languageKorean
        AppLanguage.Taiwanese -> StringRes.languageTaiwanese
        AppLanguage.Thai -> StringRes.languageThai
    }
    return context.getString(resId)
}

package adapters

import android.content.Context
import app.article.format.getLanguageName
import app.article.list.CellArrayAdapter
import app.locale.AppLanguage

/**
 * The language spinner's rows: one a language, in the given order, shown by its name.
 */
class LanguageAdapter(context: Context, languages: List<AppLanguage>) :
    CellArrayAdapter(context, languages.map { CellArrayAdapter.Cell(it, it.getLanguageName(context)) })

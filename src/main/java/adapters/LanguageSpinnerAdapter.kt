package adapters

import android.content.Context
import app.article.list.CellArrayAdapter
import app.locale.AppLanguage
import ext.getLanguageName

/** The site language choices, one cell a language in the given order, labelled with its name. */
class LanguageSpinnerAdapter(context: Context, languages: List<AppLanguage>) :
    CellArrayAdapter(context, languages.map { CellArrayAdapter.Cell(it, it.getLanguageName(context)) })

/*
 * Fills a spinner with one cell per OptionOne entry, in declaration order, each labelled by its
 * localized string.
 */
package app.settings

import android.content.Context
import app.article.list.CellArrayAdapter
import app.verify.OptionOne

class OptionSpinnerAdapter(context: Context) :
    CellArrayAdapter(context, OptionOne.entries.map { CellArrayAdapter.Cell (
        state = it,
        displayName =  context.getString(it.labelRes)
    ) } )

/*
 * Fills a spinner with one cell per OptionTwo entry, in declaration order, each labelled by its
 * localized string.
 */
package app.settings

import android.content.Context
import app.article.list.CellArrayAdapter
import app.verify.OptionTwo

class SecondOptionSpinnerAdapter (context: Context) :
    CellArrayAdapter(context, OptionTwo.entries.map { CellArrayAdapter.Cell (
        state = it,
        displayName =  context.getString(it.labelRes)
    ) } )

package app.settings

import android.content.Context
import app.article.list.CellArrayAdapter
import app.verify.OptionThree

/**
 * One cell per OptionThree entry, in declaration order, labelled from its string resource.
 */
class ThirdOptionSpinnerAdapter (context: Context) :
    CellArrayAdapter(context, OptionThree.entries.map { CellArrayAdapter.Cell (
        state = it,
        displayName =  context.getString(it.labelRes)
    ) } )

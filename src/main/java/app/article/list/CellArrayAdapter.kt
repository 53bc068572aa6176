/*
 * A spinner adapter whose ArrayAdapter items are the cells' type values. The closed view and the
 * dropdown view both show the cell's string at the same position, so a selection gives back the
 * type object.
 */
package app.article.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.common.res.LayoutIds
import app.common.util.NullChecks

open class CellArrayAdapter(
    context: Context,
    private val cells: List<Cell>,
) : ArrayAdapter<Any?>(
    context,
    LayoutIds.spinner_item,
    cells.map { it.type },
) {
    data class Cell(
        val type: Any?,
        val string: String,
    )

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = when {
            // Reuses a recycled view, or inflates spinner_dropdown_item with no parent. Either way
            // the view must be a TextView, or the cast throws.
            NullChecks.isNotNull(convertView) -> convertView as TextView
            else -> View.inflate(context, LayoutIds.spinner_dropdown_item, null) as TextView
        }
        view.text = cells[position].string
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super.getView inflates or reuses spinner_item and fills it from the item; the text is
        // then replaced with the cell's string.
        val view = super.getView(position, convertView, parent) as TextView
        view.text = cells[position].string
        return view
    }
}

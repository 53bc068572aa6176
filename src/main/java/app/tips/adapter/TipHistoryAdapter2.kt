/*
 * Shows tip history entries as counter rows. Each holder inflates one row binding, and binding
 * fills it with an item's title, body, formatted date and the sender's display name. Subclasses
 * must supply the rest of the list adapter.
 */
package app.tips.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.article.format.getDisplayName
import app.article.format.getFormattedDate
import app.article.list.BaseListAdapter
import app.binding3.CounterRowBinding
import app.ranking.TipHistory

abstract class TipHistoryAdapter2(context: Context) :
    BaseListAdapter<TipHistory>(context) {
    class TipHistoryViewHolder(val binding: CounterRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipHistoryViewHolder {
        val binding = CounterRowBinding.inflate(layoutInflater, parent, false)
        return TipHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder comes from onCreateViewHolder above; another view type
        // would throw ClassCastException.
        bindItem(holder as TipHistoryViewHolder, position)
    }

    /**
     * Public so that subclasses can bind rows directly; position must be a valid index into items.
     */
    fun bindItem(holder: TipHistoryViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        with(binding) {
            // The counter row's fields are reused for tip data: the count view shows the title and
            // the value view shows the body.
            countView.text = item.title
            valueView.text = item.body
            unitView.text = item.getFormattedDate()
            labelView.text = item.user.getDisplayName(context)
        }
    }
}

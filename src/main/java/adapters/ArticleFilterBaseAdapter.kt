/*
 * selectedIndex is the only selection state: binding reads it for each tab's selected flag, bold
 * type and alpha, and select() changes it. A change rebinds just the two affected rows, not the
 * whole list.
 */
package adapters

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The row of filter tabs over the my-page lists: one title per tab, one tab selected at a time (the first at the
 * start). Tapping another tab tells [onTabSelected] that the old one was deselected and then that the new one was
 * selected; tapping the selected tab does nothing.
 */
abstract class ArticleFilterBaseAdapter(private val context: Context) : RecyclerView.Adapter<ArticleFilterBaseAdapter.TabViewHolder>() {

    class TabViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    private var titles: List<String> = emptyList()

    var selectedIndex = 0
        private set

    abstract fun onTabSelected(index: Int, isSelected: Boolean)

    fun setTitles(titles: List<String>) {
        this.titles = titles
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = titles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(TextView(context).apply {
            gravity = Gravity.CENTER
            // These are raw pixels, not dp, so a tab's padding looks smaller on denser screens.
            setPadding(24, 16, 24, 16)
        })

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val selected = position == selectedIndex
        holder.title.text = titles[position]
        holder.title.isSelected = selected
        holder.title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.title.alpha = if (selected) 1f else 0.6f
        // The position is read when the tap happens, not at bind time, so a row that has moved
        // reports its current index.
        holder.title.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    private fun select(index: Int) {
        // NO_POSITION means the row has no current place in the adapter; skipping it, and any tap
        // on the selected tab, avoids a meaningless deselect/select pair.
        if (index == RecyclerView.NO_POSITION || index == selectedIndex) return
        val previous = selectedIndex
        selectedIndex = index
        // Both rows are marked changed before the callbacks run, so a subclass reading
        // selectedIndex there already sees the new tab.
        notifyItemChanged(previous)
        notifyItemChanged(index)
        onTabSelected(previous, false)
        onTabSelected(index, true)
    }
}

/*
 * Keeps the rows in a private mutable list that callers see only read-only through items. Each
 * change becomes the matching RecyclerView notification: a full reset, a ranged insert or a
 * single-row change. updateItems chooses between replacing and appending from the page number in
 * Meta.
 */
package app.article.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.currency.Meta
import util.isNullOrSingle

/** Base of the app's list adapters: holds the items shown and the context to inflate rows with. */
abstract class BaseListAdapter<T>(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemList = mutableListOf<T>()

    val items: List<T> get() = itemList

    val layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

    fun items(): List<T> = items

    fun context(): Context = context

    fun layoutInflater(): LayoutInflater = layoutInflater

    override fun getItemCount(): Int = itemList.size

    /** Shows [newItems] in place of the current ones. */
    @SuppressLint("NotifyDataSetChanged")
    open fun setItems(newItems: List<T>) {
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Adds [newItems] after the current rows. */
    open fun appendItems(newItems: List<T>) {
        val start = itemList.size
        itemList.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /** Puts [item] in place of the row at [position] and binds that row again. */
    fun updateItem(item: T, position: Int) {
        // position must be inside the current list; otherwise the assignment throws before any
        // notification.
        itemList[position] = item
        notifyItemChanged(position)
    }

    /** Puts each changed row (position to item) in place and binds those rows again. */
    fun applyChanges(changes: Map<Int, T>) {
        changes.forEach { (position, item) -> updateItem(item, position) }
    }

    /** Shows one page of a paged list: the first page (or one without a number) replaces the rows, a later one follows them. */
    fun updateItems(page: List<T>?, meta: Meta?) {
        // Through ?., a null meta counts as no page number, so the rows are replaced whenever
        // isNullOrSingle holds for the number.
        if (meta?.currentPage.isNullOrSingle) {
            setItems(page.orEmpty())
        } else {
            // start is read before adding, so the inserted range begins at the old end. With 20
            // rows shown, a page of 10 fills positions 20 to 29, and a null page notifies an empty
            // range.
            val start = itemList.size
            itemList.addAll(page.orEmpty())
            notifyItemRangeInserted(start, page.orEmpty().size)
        }
    }
}

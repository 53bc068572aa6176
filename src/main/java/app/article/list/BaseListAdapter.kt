package app.article.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters: holds the items shown and the context to inflate rows with, and
 * tells the list when the items change. Callers reach them as properties or through the functions.
 */
abstract class BaseListAdapter<T>(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<T> = mutableListOf()

    protected val layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

    fun items(): List<T> = items

    fun context(): Context = context

    fun layoutInflater(): LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = items.size

    /** Shows [newItems] in place of the current ones. */
    @SuppressLint("NotifyDataSetChanged")
    open fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Adds [newItems] after the current ones. */
    open fun appendItems(newItems: List<T>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }
}

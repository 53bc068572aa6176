package app.article.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** Base of the app's list adapters: holds the items shown and the context to inflate rows with. */
abstract class BaseListAdapter<T>(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<T>()

    fun items(): List<T> = items

    fun context(): Context = context

    fun layoutInflater(): LayoutInflater = LayoutInflater.from(context)

    /** Shows [newItems] in place of the current ones. */
    @SuppressLint("NotifyDataSetChanged")
    open fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}

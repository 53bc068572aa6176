/*
 * RecyclerView adapter that always reports zero items, so it shows an empty list.
 */
package app.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class EmptyAdapter(private val context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = EmptyViewHolder(View(context))

    /**
     * With a count of zero, onBindViewHolder is never reached, and a holder wraps only a blank
     * View.
     */
    override fun getItemCount() = 0

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
    }

    internal class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/*
 * An adapter of plain strings that builds each row as a bare TextView and shows its string after a
 * hash sign.
 */
package app.article.list

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The tag row of an article in the timeline lists ([ArticleAdapter]): one "#tag" label per sub tag. */
class GalvaTroPhotoViewModel(context: Context) : BaseListAdapter<String>(context) {

    class TagViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    /**
     * Rows are built in code with 16 px right padding, so no layout is inflated and every view
     * type gets the same row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TagViewHolder(TextView(parent.context).apply { setPadding(0, 0, 16, 0) })

    /**
     * The cast holds because onCreateViewHolder only makes TagViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TagViewHolder).label.text = "#" + items[position]
    }
}

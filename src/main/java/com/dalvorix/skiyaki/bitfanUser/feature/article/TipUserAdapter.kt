/*
 * Binds one row of a tip list: each item is cast to Tip, and its user, time, count and message
 * fill a UserRowBinding. The items and paging come from BaseListAdapter, and update just forwards
 * a page to its updateItems.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.article

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.article.Tip
import app.article.format.getRelativeTimeText
import app.article.format.loadImageOrEmptyAlt
import app.article.list.BaseListAdapter
import app.binding3.UserRowBinding
import app.currency.Meta

/** The users who tipped an article, one row a tip: the user's icon and name, when, how many hearts, and the message shown with it. */
class TipUserAdapter(
    activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner,
) : BaseListAdapter<Any>(activity) {

    /**
     * The only holder type created, so the cast in onBindViewHolder holds.
     */
    class TipUserViewHolder(val binding: UserRowBinding) : RecyclerView.ViewHolder(binding.getRoot())

    /** Shows one page of the tips: the first page replaces the rows, a later one follows them. */
    fun update(list: List<Any>, meta: Meta) = updateItems(list, meta)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TipUserViewHolder(UserRowBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Items are typed Any, so anything other than a Tip throws ClassCastException here.
         */
        val tip = items[position] as Tip
        with((holder as TipUserViewHolder).binding) {
            coverView.loadImageOrEmptyAlt(tip.getUser().iconUrl, lifecycleOwner)
            infoView.text = tip.getUser().nickname
            dateView.text = tip.getCreatedAt().getRelativeTimeText(context)
            scoreView.text = tip.getTipCount().toString()
            // Not used for tips; emptied so a reused row shows nothing stale.
            handleView.text = ""
            // When isShowStatus is false the text is emptied and the view set to GONE, so the row
            // closes up.
            nameView.text = if (tip.getMessage().isShowStatus()) tip.getMessage().getBody() else ""
            nameView.visibility = if (tip.getMessage().isShowStatus()) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Keeps the loaded rows in followers and redraws the whole list on every page. updateList reads
 * meta.currentPage to decide whether to start over, then notifies that the full data set changed.
 * Each row binds the nickname, the point count and the icon, which is loaded against
 * lifecycleOwner.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.fanclublist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.article.format.loadImageOrEmptyAlt
import app.binding5.DetailBinding
import app.currency.Meta
import app.follower.Follower
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * The owner's follower or paid member list: one row a user (icon, nickname and, when [showsPoints], the hearts the
 * user sent). The first page replaces the rows, a later page adds to them.
 */
open class FollowUserAdapter(
    private val activity: FragmentActivity,
    private val showsPoints: Boolean,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<FollowUserAdapter.RowHolder>() {

    private val followers = mutableListOf<Follower>()

    class RowHolder(val binding: DetailBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateList(list: List<*>, meta: Meta) {
        // A page number of 1 or below (0 included) clears the rows first. Later pages append, so
        // the same page delivered twice shows its rows twice.
        if (meta.currentPage <= 1) followers.clear()
        // Items that are not Follower are dropped without notice.
        followers += list.filterIsInstance<Follower>()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = followers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(DetailBinding.bind(LayoutInflater.from(activity).inflate(R.layout.detail, parent, false)))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val follower = followers[position]
        holder.binding.titleText.text = follower.user.nickname
        holder.binding.subtitleText.visibility = if (showsPoints) View.VISIBLE else View.GONE
        holder.binding.subtitleText.text = follower.point.toString()
        holder.binding.avatar.loadImageOrEmptyAlt(follower.user.iconUrl, lifecycleOwner)
    }
}

package app.garreza

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TouchSimulator
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setTopDrawable
import app.article.list.BaseListAdapter
import app.common.res.StringRes
import app.common.util.isNotNull
import app.course.courseBadgeRes
import app.databinding.RankingItemBinding
import app.rank.RankIcon
import app.ranking.TipRankingUser

class TipRankingAdapter(
    context: Context,
    private val lifecycleOwner: LifecycleOwner
) : BaseListAdapter<TipRankingUser, TipRankingAdapter.RankingViewHolder>(context) {

    class RankingViewHolder(val binding: RankingItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        return RankingViewHolder(RankingItemBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * Rank supplies both the displayed number and its top icon, through RankIcon.of.
     */
    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        val item = items[position]
        with(holder) {
            with(binding) {
                ranking.text = item.rank.toString()
                ranking.setTopDrawable(RankIcon.of(item.rank).drawableRes)
                userIcon.loadImageOrEmptyAlt(item.user.iconUrl, lifecycleOwner)
                name.text = context.getString(StringRes.user_name_format, item.user.nickname)
                // Points are formatted with TouchSimulator rather than with separators as in
                // UserListAdapter.
                points.text = TouchSimulator.format(item.point)
                bindCourseBadge(item, binding)
            }
        }
    }

    /**
     * Course and level must both be non-null for the badge to show; otherwise it is GONE, which
     * also clears it on recycled rows.
     */
    private fun bindCourseBadge(item: TipRankingUser, binding: RankingItemBinding) {
        val course = item.course
        val courseLevel = item.courseLevel
        if (course.isNotNull() && courseLevel.isNotNull()) {
            with(binding.courseBadge) {
                visibility = View.VISIBLE
                setImageResource(courseBadgeRes(course, courseLevel, false))
            }
        } else {
            binding.courseBadge.visibility = View.GONE
        }
    }
}

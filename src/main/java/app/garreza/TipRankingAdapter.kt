/*
 * Fills each row of a tip ranking list from a TipRankingUser: rank number with its rank icon,
 * profile image loaded against the given lifecycle owner, formatted nickname, a tip-count label
 * and an optional course badge. Rows come from BaseListAdapter's items. onCreateViewHolder
 * inflates one RankingItemBinding per holder, and onBindViewHolder fills it for the requested
 * position.
 */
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
import app.article.format.courseIconRes
import app.databinding.RankingItemBinding
import app.rank.RankIcon
import app.ranking.TipRankingUser

class TipRankingAdapter(
    context: Context,
    private val lifecycleOwner: LifecycleOwner
) : BaseListAdapter<TipRankingUser>(context) {

    class RankingViewHolder(val binding: RankingItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        return RankingViewHolder(RankingItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // onCreateViewHolder above returns a RankingViewHolder for every viewType, which is what
        // lets this cast succeed.
        with(holder as RankingViewHolder) {
            with(binding) {
                ranking.text = item.rankingNumber.toString()
                ranking.setTopDrawable(RankIcon.of(item.rankingNumber).drawableRes)
                userIcon.loadImageOrEmptyAlt(item.user.profileImage, lifecycleOwner)
                name.text = context.getString(StringRes.user_name_format, item.user.nickname)
                points.text = TouchSimulator.toLabel(item.tipCount)
                bindCourseBadge(item, binding)
            }
        }
    }

    private fun bindCourseBadge(item: TipRankingUser, binding: RankingItemBinding) {
        val course = item.course
        val courseLevel = item.courseCount
        // The badge shows only when both course and level are present. If either is null, the
        // badge is set to GONE, so a recycled row drops a badge bound earlier and takes no space
        // for it.
        if (course.isNotNull() && courseLevel.isNotNull()) {
            with(binding.courseBadge) {
                visibility = View.VISIBLE
                setImageResource(course!!.courseIconRes(courseLevel!!, false))
            }
        } else {
            binding.courseBadge.visibility = View.GONE
        }
    }
}

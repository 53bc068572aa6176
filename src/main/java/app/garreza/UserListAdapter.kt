/*
 * Fills user rows from TipUserEntry items: icon loaded against the given lifecycle owner,
 * nickname, a point value with digit separators and an optional course badge. The showPoints flag
 * is fixed at construction and decides, for every row, whether the point text and its label are
 * visible. updateList accepts an untyped list, keeps only its TipUserEntry elements and passes
 * them with the Meta to updateItems.
 */
package app.garreza

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.article.format.loadImageOrEmptyAlt
import app.article.list.BaseListAdapter
import app.common.util.formatWithSeparators
import app.common.util.isNotNull
import app.article.format.courseIconRes
import app.databinding.UserItemBinding
import app.currency.Meta
import model.TipUserEntry

/**
 * ユーザリスト用アダプタ
 */
class UserListAdapter(
    context: Context,
    private val showPoints: Boolean,
    private val lifecycleOwner: LifecycleOwner
) : BaseListAdapter<TipUserEntry>(context) {

    class UserViewHolder(val binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows one page of followers: the first page replaces the rows, a later one follows them. */
    fun updateList(list: List<*>, meta: Meta) = updateItems(list.filterIsInstance<TipUserEntry>(), meta)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(UserItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // onCreateViewHolder returns a UserViewHolder for every viewType, so this cast holds.
        with(holder as UserViewHolder) {
            binding.userIcon.loadImageOrEmptyAlt(item.user.iconUrl, lifecycleOwner)
            bindCourseBadge(item, binding)
            binding.nickname.text = item.user.nickname
            // The point text is set on every bind whatever showPoints is, so a recycled row never
            // keeps another user's points. Only the visibility of the text and its label follows
            // the flag.
            binding.pointText.isVisible = showPoints
            binding.pointText.text = item.point.formatWithSeparators()
            binding.pointLabel.isVisible = showPoints
        }
    }

    private fun bindCourseBadge(item: TipUserEntry, binding: UserItemBinding) {
        val course = item.course
        val courseLevel = item.courseLevel
        // The badge needs both a course and a level. Otherwise it is hidden with GONE, so a
        // recycled row loses any badge it showed before.
        if (course.isNotNull() && courseLevel.isNotNull()) {
            with(binding.courseBadge) {
                visibility = View.VISIBLE
                setImageResource(course.courseIconRes(courseLevel, false))
            }
        } else {
            binding.courseBadge.visibility = View.GONE
        }
    }
}

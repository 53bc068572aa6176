/*
 * Binds one status row for an owner: image, name, ban message and an optional course name. The
 * item id comes from owner.id, while equals and hashCode cover all four constructor values, so a
 * changed course or ban flag makes the row differ.
 */
package lorderio.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.article.format.loadImageOrEmptyAlt
import app.article2.ChannelOwner
import app.course.courseDisplayName
import app.ui.binding2.ItemStatusBinding
import app.ui.item.YiViewBindingItem
import app.common.util.isNotNull
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course

/**
 * コース設定のItem
 */
class TargetCourseInfoItem(

    private val activity: FragmentActivity,

    private val owner: ChannelOwner,

    private val course: Course?,

    private val isUserBanned: Boolean

) : YiViewBindingItem<ItemStatusBinding>(owner.id) {

    override fun getLayoutId(): Int {
        return Layouts.targetCourseInfoItem
    }

    override fun bindItem(binding: ItemStatusBinding, position: Int) {
        binding.apply {
            ownerImage.loadImageOrEmptyAlt(owner.imageKeywords, activity)

            // A banned user sees the plain stock name, and any other user sees it through the
            // owner-name format string.
            ownerName.text = if (!isUserBanned) {
                activity.getString(BroadcastAction.ownerNameFormat, owner.stock.name)
            } else {
                owner.stock.name
            }

            // BANされている場合はメッセージを表示
            bannedMessage.isVisible = isUserBanned

            // コースがある場合はコース名を表示
            if (isNotNull(course)) {
                // Both branches set visibility, so a reused view never keeps the course line from
                // an earlier bind.
                courseDescription.isVisible = true
                courseDescription.text = course.courseDisplayName(activity)
            } else {
                courseDescription.isVisible = false
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemStatusBinding {
        return ItemStatusBinding.bind(view)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetCourseInfoItem) return false

        // The activity is part of equality, so items built for different activities never compare
        // equal.
        if (activity != other.activity) return false
        if (owner != other.owner) return false
        if (course != other.course) return false
        if (isUserBanned != other.isUserBanned) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activity.hashCode()
        result = 31 * result + owner.hashCode()
        // A null course adds 0. E.g. with course null the result is 31 times the previous value,
        // and the ban flag's hash is added after one more multiply.
        result = 31 * result + (course?.hashCode() ?: 0)
        result = 31 * result + isUserBanned.hashCode()
        return result
    }

    override fun toString(): String {
        return "TargetCourseInfoItem(" +
                "activity=$activity, " +
                "owner=$owner, " +
                "course=$course, " +
                "isUserBanned=$isUserBanned)"
    }
}

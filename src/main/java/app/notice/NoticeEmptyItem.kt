/*
 * List row that shows one message string in the empty-notice layout.
 */
package app.notice

import android.view.View
import com.dalvorix.skiyaki.bitfanUser.R
import databinding.NoticeEmptyBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The message resource id doubles as the item id, so items with the same message share an id.
 */
class NoticeEmptyItem(private val messageResId: Int) : BindableItem<NoticeEmptyBinding>(messageResId.toLong()) {
    override fun getLayout() = R.layout.notice_empty

    override fun bind(binding: NoticeEmptyBinding, position: Int) {
        binding.itemTextView.setText(messageResId)
    }

    override fun initializeViewBinding(view: View) = NoticeEmptyBinding.bind(view)

    override fun toString() = "NoticeEmptyItem(messageResId=$messageResId)"

    /**
     * Equality and hash follow only the message id, in line with the item id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoticeEmptyItem) return false
        return messageResId == other.messageResId
    }

    override fun hashCode(): Int = messageResId.hashCode()
}

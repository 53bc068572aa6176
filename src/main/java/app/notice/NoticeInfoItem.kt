package app.notice

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleOwner
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import databinding.NoticeInfoBinding
import com.xwray.groupie.viewbinding.BindableItem
import notice.NoticeInfo
import notice.NoticeType2 as NoticeInfoType

/**
 * Row for one NoticeInfo, keyed by info.id; binding the row also marks the notice as read on the
 * shared object.
 */
internal data class NoticeInfoItem(
    private val info: NoticeInfo,
    private val loadLifecycleOwner: LifecycleOwner,
    private val onClickItem: (NoticeInfo) -> Unit
) : BindableItem<NoticeInfoBinding>(info.id) {

    override fun getDefaultLayout() = LayoutIds.noticeInfoItem

    override fun createBinding(view: View): NoticeInfoBinding = NoticeInfoBinding.bind(view)

    override fun bind(viewBinding: NoticeInfoBinding, position: Int) = viewBinding.populate(position)

    private fun NoticeInfoBinding.populate(position: Int) {
        val context = root.context
        // Types not listed here show an empty message rather than failing the bind.
        messageText.text = when (info.type) {
            NoticeInfoType.Message -> context.getString(ResIds.messageNotice, info.origin.name)
            NoticeInfoType.Birthday -> context.getString(ResIds.birthdayNotice, info.origin.name)
            NoticeInfoType.Comment -> context.getString(ResIds.commentNotice, info.origin.name)
            NoticeInfoType.ReplyComment -> context.getString(ResIds.replyCommentNotice, info.origin.name)
            NoticeInfoType.CommentOwnerLike -> context.getString(ResIds.commentOwnerLikeNotice, info.origin.name)

            NoticeInfoType.ContentTip,
            NoticeInfoType.MessageTip,
            NoticeInfoType.GroupChatTip -> {
                // All three tip types share one pair of strings; both take the origin name and the
                // tip count, chosen by whether a comment came with the tip.
                context.getString(
                    if (info.existsTipComment)
                        ResIds.tipWithComment
                    else
                        ResIds.tipWithoutComment,
                    info.origin.name,
                    info.tipCount
                )
            }

            NoticeInfoType.GroupChatReply,
            -> context.getString(ResIds.groupChatReply, info.origin.name)

            NoticeInfoType.GroupChatMention -> context.getString(ResIds.groupChatMention, info.origin.name)

            else -> ""
        }

        dateText.text = info.createdAt.displayName


        ownerIcon.run {
            visibility = if (info.type.hasOwnerIcon())
                View.VISIBLE
            else
                View.GONE

            // Reads back the visibility just set, so the image loads only for types with an owner
            // icon.
            if (visibility == View.VISIBLE) {
                loadImageOrEmptyAlt(info.origin.image, loadLifecycleOwner)
            }
        }

        root.setClickAction { onClickItem(info) }

        // The read flag is flipped before the fade starts, so a rebind of the same notice skips
        // the animation and hides the overlay at once.
        if (info.alreadyRead) {
            fadeoutView.visibility = View.GONE
        } else {
            info.alreadyRead = true
            val anim = AnimationUtils.loadAnimation(context, AnimIds.fadeout)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // The overlay is hidden only when the fade finishes; until then it stays
                    // visible over the row.
                    fadeoutView.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            fadeoutView.visibility = View.VISIBLE
            fadeoutView.startAnimation(anim)
        }
    }
}

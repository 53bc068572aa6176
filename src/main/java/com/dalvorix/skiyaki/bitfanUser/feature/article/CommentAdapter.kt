/*
 * Flattens comment threads into adapter rows and binds each row. Pages, posted replies and removed
 * replies edit threads and then call rebuild, which recomputes rows and redraws everything. A like
 * edits the Comment in place and redraws one row. Row clicks leave through the three abstract
 * members, and the screen answers through the public methods.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.article

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.article.format.getRelativeTimeText
import app.article.format.loadImageOrEmptyAlt
import app.article.format.rectAt
import app.article.format.screenLocation
import app.article.format.setClickAction
import app.article.format.setMaxLength
import app.currency.Meta
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import comment.Comment
import ui.binding.ArticleCommentRowBinding
import util.isNullOrSingle

/**
 * The article screen's comment list: each top-level comment followed by its replies (indented). A row's like,
 * menu and reply actions are handed to the screen through the three abstract members; the screen tells the
 * adapter the outcome (a page of comments, a posted reply, a changed like, a removed reply).
 */
abstract class CommentAdapter(
    val activity: FragmentActivity,
    private val maxLength: Int,
    val authorizedUser: RelatedUser,
) : RecyclerView.Adapter<CommentAdapter.RowHolder>() {

    /**
     * position is bindingAdapterPosition at click time and can be NO_POSITION; updateItem skips
     * positions outside rows.
     */
    abstract fun onRateClick(comment: Comment, position: Int)

    /**
     * parentId is the thread's top-level id and replyToId the shown comment's; from a top-level
     * row they are equal.
     */
    abstract fun onReplySubmit(parentId: Long, replyToId: Long, body: String)

    abstract fun onMenuClick(comment: Comment, rect: Rect)

    private val threads = mutableListOf<Comment>()
    /**
     * Pairs of thread and shown comment; a thread's first row pairs it with itself.
     */
    private var rows: List<Pair<Comment, Comment>> = emptyList()
    private var commentable = true
    private var list: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView
    }

    /** The comment shown at [position] (a top-level comment or a reply). */
    fun itemAt(position: Int): Comment = rows[position].second

    /** Shows one page: the first page replaces the threads, a later one follows them; the list keeps the paging for the next page. */
    fun submitItems(items: List<Comment>, paging: Meta) {
        // Unless currentPage isNullOrSingle, items are appended with no duplicate check, so a page
        // given twice appears twice.
        if (paging.currentPage.isNullOrSingle) threads.clear()
        threads.addAll(items)
        list?.tag = paging
        rebuild()
    }

    /** Puts a posted reply into its thread, right after the comment it answers ([parentId] is that comment's id). */
    fun addReply(comment: Comment, parentId: Long) {
        // Matching reply ids too puts a reply to a reply in the same thread; with no match the
        // reply is dropped and nothing redraws.
        val thread = threads.firstOrNull { it.id == parentId || it.comments.any { reply -> reply.id == parentId } } ?: return
        comment.isReply = true
        thread.insertCommentAfter(comment, parentId)
        rebuild()
    }

    /** The like of the comment at [position] went through: its like state and count turn over. */
    fun updateItem(comment: Comment, position: Int) {
        // The new count uses the old flag, so the flip comes after: liked with 5 becomes 4,
        // unliked with 0 becomes 1, and coerceAtLeast keeps a liked 0 at 0.
        comment.likeCount = (comment.likeCount + if (comment.likeFlag) -1 else 1).coerceAtLeast(0)
        comment.likeFlag = !comment.likeFlag
        if (position in rows.indices) notifyItemChanged(position)
    }

    /** Removes a deleted reply from its thread. */
    fun removeItem(id: Long) {
        // Only reply lists are searched; a top-level comment with this id stays.
        threads.forEach { thread -> thread.comments.removeAll { it.id == id } }
        rebuild()
    }

    /** Whether the user may reply here (the reply buttons show only then). */
    @SuppressLint("NotifyDataSetChanged")
    fun setCommentable(value: Boolean) {
        commentable = value
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun rebuild() {
        // A with replies a1, a2 and B with none give (A,A), (A,a1), (A,a2), (B,B); positions
        // shift, hence the full redraw.
        rows = threads.flatMap { thread -> listOf(thread to thread) + thread.comments.map { thread to it } }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(ArticleCommentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val (thread, comment) = rows[position]
        val binding = holder.binding
        val context = binding.root.context
        // Set both ways because holders are reused; 32dp is turned into pixels with density, so
        // 64px at density 2.0.
        binding.root.updatePaddingRelative(start = if (comment.isReply) (32 * context.resources.displayMetrics.density).toInt() else 0)
        binding.userIcon.loadImageOrEmptyAlt(comment.user.iconUrl, activity)
        binding.nickname.text = comment.user.nickname
        binding.date.text = comment.createdAt.getRelativeTimeText(context)
        binding.body.text = comment.sanitizedBody
        binding.likeIcon.setImageResource(if (comment.likeFlag) R.drawable.article_like_on else R.drawable.article_like_off)
        binding.likeCount.text = comment.likeCount.toString()
        binding.likeIcon.setClickAction { onRateClick(comment, holder.bindingAdapterPosition) }
        binding.menuButton.setClickAction { onMenuClick(comment, binding.menuButton.rectAt(binding.menuButton.screenLocation)) }
        binding.replyButton.isVisible = commentable
        // Closed and emptied on every bind so a recycled row never shows another comment's draft.
        binding.replyLayout.isVisible = false
        binding.replyEdit.setMaxLength(maxLength)
        binding.replyEdit.text?.clear()
        binding.replyButton.setClickAction { binding.replyLayout.isVisible = !binding.replyLayout.isVisible }
        binding.replySend.setClickAction {
            val body = binding.replyEdit.text?.toString().orEmpty()
            // Blank or whitespace-only text is ignored; the field is cleared only on the next
            // bind.
            if (body.isNotBlank()) {
                binding.replyLayout.isVisible = false
                onReplySubmit(thread.id, comment.id, body)
            }
        }
    }

    class RowHolder(val binding: ArticleCommentRowBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Every row lives in one list, rows, which each change method edits, then re-marks with day
 * headers, then reports to the RecyclerView. Rows still being sent or uploaded are kept after the
 * confirmed ones, so newer confirmed messages go in at confirmedCount rather than at the end.
 * Confirmed rows are found by content id and sorted by the messages' own ordering, and rows being
 * sent never match by id. The attached RecyclerView is remembered, and it supplies the visible
 * range for paging and the positions passed to press callbacks. Binding reads each message's flags
 * to decide what shows, and every tap goes to an abstract method the screen implements.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageItemBinding
import app.common.res.ColorResources
import app.groupchat2.MessageType
import app.groupchat3.formatMentions
import app.groupchat3.toDisplayText
import com.bumptech.glide.Glide
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import groupchat.text.getReplyPreviewText
import util.extractUrls

/**
 * The messages of one group chat, oldest first (the newest at the bottom), one row each: the date
 * above the first message of a day, the sender (icon and name, not on one's own), the text with its
 * mentions, an image or a video, the message it replies to, a link's preview and the reactions.
 * Messages being sent or uploaded show as provisional rows at the bottom until the posted ones
 * replace them. The screen supplies what taps do: the sender, the replied message, a link, an image,
 * a video, the reactions and a long press.
 */
abstract class GroupChatMessageAdapter(
    private val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<GroupChatMessageAdapter.ViewHolder>() {

    /**
     * Holds the inflated row binding; every row uses the same layout, so there is a single view
     * type.
     */
    class ViewHolder(val binding: MessageItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val rows = mutableListOf<GroupChatMessage>()
    /**
     * Set on attach and cleared on detach. While it is null, shouldLoadMore answers false,
     * baseContentId falls back to the first confirmed row and bottomSpace gives 0.
     */
    private var list: RecyclerView? = null
    /**
     * Content id of the row drawn in the highlight colour, or null when no row is highlighted.
     */
    private var highlightedContentId: Long? = null

    /** The chat whose messages these are (its session id). */
    var mode: Long = 0L

    /**
     * A copy made with toList, so callers cannot change the rows behind the adapter's
     * notifications.
     */
    val messages: List<GroupChatMessage> get() = rows.toList()

    /** The sender's sheet, from a tap on the sender's name. */
    abstract fun onMessageDetail(message: GroupChatMessage)

    /** Who reacted to the message [contentId], from a tap on its reactions. */
    abstract fun onMenuOpen(contentId: Long)

    /** A tap on the message [sourceContentId]'s reply quote, to go to the replied [targetContentId]. */
    abstract fun onLatestReadChanged(targetContentId: Long, sourceContentId: Long)

    abstract fun onUrlOpen(url: String)

    abstract fun onVideoOpen(url: String, userName: String, date: AppDate)

    /** A tap on a message's image, [url]. */
    abstract fun onUrlClicked(url: String)

    /**
     * A long press on a message, for its actions (copy, report, delete, reply) and reactions; [selectedX] is the
     * row's top within the list and [selectedY] the space between the row's bottom and the list's bottom.
     */
    abstract fun onMessageActionShow(selectedMessage: GroupChatMessage, selectedX: Int, selectedY: Int)

    /** A tap on the own-reaction icon of the message's reactions, for the reactions alone; [selectedX]/[selectedY] as above. */
    abstract fun onMessageLongClicked(selectedMessage: GroupChatMessage, selectedX: Int, selectedY: Int)

    abstract fun onUserClicked(userId: Long, userName: String, iconUrl: String)

    /**
     * Replaces everything, rows being sent included. Sorting comes before markDates because each
     * date mark depends on the row before it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMessages(messages: List<GroupChatMessage>) {
        rows.clear()
        rows.addAll(messages.sorted())
        markDates()
        notifyDataSetChanged()
    }

    /** A page of older ([isNewer] false) or newer messages, put before or after the shown ones. */
    @SuppressLint("NotifyDataSetChanged")
    fun addMessages(messages: List<GroupChatMessage>, isNewer: Boolean) {
        // Drops messages whose content id a confirmed row already has; duplicates inside the page
        // itself are kept.
        val added = messages.filter { indexOfContentOrNull(it.contentId) == null }.sorted()
        // A newer page goes just before the first row being sent, so rows [c1, c2, p1] with page
        // [n1, n2] give [c1, c2, n1, n2, p1]; an older page goes to the top. The page is sorted on
        // its own and not merged into the shown rows.
        if (isNewer) rows.addAll(confirmedCount(), added) else rows.addAll(0, added)
        markDates()
        notifyDataSetChanged()
    }

    /**
     * Messages that came after the shown ones (posted or received), at the bottom. The user's own posted
     * images take the place of the rows being uploaded.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendMessages(messages: List<GroupChatMessage>) {
        // Any own confirmed image removes every uploading image row, not only one.
        if (messages.any { it.isOwn && it.type.isImage && !it.isProvisionalCell }) {
            rows.removeAll { it.isProvisionalCell && it.type.isImage }
        }
        // Provisional rows pass without the id check, since indexOfContentOrNull never matches
        // them; confirmed ones already shown are skipped.
        val added = messages.filter { it.isProvisionalCell || indexOfContentOrNull(it.contentId) == null }
        // The new rows are sorted among themselves only and placed above the rows still being
        // sent.
        rows.addAll(confirmedCount(), added.sorted())
        markDates()
        notifyDataSetChanged()
    }

    /**
     * Messages from the realtime channel or a search: [refresh] puts each in place of the shown one
     * with its content id, or in order among them; otherwise they follow the shown ones. The user's
     * own ([isCurrent]) confirmed messages replace the rows still being sent.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateMessages(messages: List<GroupChatMessage>, isCurrent: Boolean, refresh: Boolean) {
        // Runs before either branch, so on the non-refresh path appendMessages already sees the
        // rows being sent gone.
        if (isCurrent) rows.removeAll { it.isProvisionalCell }
        if (!refresh) {
            // appendMessages does its own markDates and notify, hence the early return.
            appendMessages(messages)
            return
        }
        // Each message replaces the confirmed row with its content id, or is added at the end and
        // sorted into place below.
        messages.forEach { message ->
            val index = indexOfContentOrNull(message.contentId)
            if (index != null) rows[index] = message else rows.add(message)
        }
        // Rows being sent are taken out before sorting and put back afterwards, so they stay at
        // the bottom whatever the sort order says about them.
        val provisional = rows.filter { it.isProvisionalCell }
        rows.removeAll(provisional)
        rows.sort()
        rows.addAll(provisional)
        markDates()
        notifyDataSetChanged()
    }

    /** A text being sent, shown at the bottom until the posted message replaces it. */
    fun addSendingMessage(message: GroupChatMessage) = addProvisional(message)

    /** Images or a video being uploaded, shown at the bottom until the posted message replaces it. */
    fun addUploadingMessage(message: GroupChatMessage) = addProvisional(message)

    /** The posted messages in place of the rows being sent. */
    fun replaceSendingMessages(messages: List<GroupChatMessage>) {
        // Every row being sent is removed first; appendMessages then inserts the posted ones and
        // refreshes the list.
        rows.removeAll { it.isProvisionalCell }
        appendMessages(messages)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeSendingMessages() {
        // No markDates here: the removed rows sit after the confirmed ones, and each date mark
        // depends only on the row before it, so the remaining marks are unchanged.
        if (rows.removeAll { it.isProvisionalCell }) notifyDataSetChanged()
    }

    /** Shows [message] in place of the row with its content id; an unknown one changes nothing. */
    fun updateMessage(message: GroupChatMessage) {
        val index = indexOfContentOrNull(message.contentId) ?: return
        // Keeps the old row's date mark instead of recomputing them all, so only this one row
        // needs rebinding.
        message.showDate = rows[index].showDate
        rows[index] = message
        notifyItemChanged(index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeMessage(contentId: Long) {
        // Unknown content ids, and rows still being sent, change nothing.
        val index = indexOfContentOrNull(contentId) ?: return
        rows.removeAt(index)
        // Dates are recomputed because the next row may become the first of its day. If A is on
        // one day and B and C on the next, removing B makes C show the date.
        markDates()
        notifyDataSetChanged()
    }

    /**
     * Same as removeMessage.
     */
    fun removeById(contentId: Long) = removeMessage(contentId)

    /** The message [contentId]'s reactions changed (its action holds them): its row is bound again. */
    fun addReaction(contentId: Long) = rebind(contentId)

    /**
     * Same as addReaction: the row is bound again from the message's current action.
     */
    fun removeReaction(contentId: Long) = rebind(contentId)

    /** Marks the row of [message] until another is highlighted. */
    fun highlight(message: GroupChatMessage) {
        val previous = highlightedContentId
        highlightedContentId = message.contentId
        // The old row is rebound to lose the colour and the new one to gain it; rebind ignores an
        // id that is not shown.
        previous?.let { rebind(it) }
        rebind(message.contentId)
    }

    /** The row of [contentId], or 0 when it is not shown. */
    fun indexOfContent(contentId: Long): Int = indexOfContentOrNull(contentId) ?: 0

    /** The row of the last message read: the newest one up to [lastReadContentId], else the first. */
    fun indexOfLastRead(lastReadContentId: Long): Int =
        rows.indexOfLast { !it.isProvisionalCell && it.contentId <= lastReadContentId }.coerceAtLeast(0)

    /** The content id of the topmost message on screen (the first one before the list is laid out), or null with none. */
    fun baseContentId(): Long? {
        // Rows being sent are never returned, as they have no content id yet.
        val confirmed = rows.filterNot { it.isProvisionalCell }
        // Gives NO_POSITION when the list is not attached, has no LinearLayoutManager, or has not
        // been laid out.
        val first = (list?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        // getOrNull gives null for NO_POSITION (-1), so each of those cases falls back to the
        // first confirmed row. The result is null only when no confirmed row exists.
        return (rows.getOrNull(first)?.takeUnless { it.isProvisionalCell } ?: confirmed.firstOrNull())?.contentId
    }

    /** The newest message shown. */
    fun lastMessage(): GroupChatMessage = rows.last { !it.isProvisionalCell }

    /**
     * Whether the list shows one of the [threshold] messages nearest its newer ([isNewer]) or older
     * end, so the next page that way is due.
     */
    fun shouldLoadMore(isNewer: Boolean, threshold: Int): Boolean {
        // With no list or layout manager yet, no page is due.
        val manager = list?.layoutManager as? LinearLayoutManager ?: return false
        if (rows.isEmpty()) return false
        return if (isNewer) {
            // Counts all rows, rows being sent included. With 50 rows and threshold 5, the page is
            // due once position 44 or later is visible.
            manager.findLastVisibleItemPosition() >= rows.size - 1 - threshold
        } else {
            // With threshold 5, a first visible position from 0 to 5 asks for the older page;
            // NO_POSITION (-1) never does, even though it is below the threshold.
            val first = manager.findFirstVisibleItemPosition()
            first != RecyclerView.NO_POSITION && first <= threshold
        }
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemId(position: Int): Long {
        val message = rows[position]
        // Rows being sent have no content id yet; each gets an id of its own below zero.
        return if (message.isProvisionalCell) -1L - System.identityHashCode(message) else message.contentId
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        list = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        return ViewHolder(MessageItemBinding.inflate(activity.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = rows[position]
        val b = holder.binding
        b.root.tag = message

        // The date text is set on every bind and only its visibility follows showDate, so a
        // recycled row never keeps another day's label.
        b.actionBarBinding.root.visibility = if (message.showDate) View.VISIBLE else View.GONE
        b.actionBarBinding.labelText.text = message.createdAt.formatAs("yyyy/MM/dd")

        // Own messages hide the sender's avatar, the name and the isOwner icon.
        val showSender = !message.isOwn
        b.avatarImage.visibility = if (showSender) View.VISIBLE else View.GONE
        b.nameText.visibility = if (showSender) View.VISIBLE else View.GONE
        b.iconImage.visibility = if (showSender && message.isOwner) View.VISIBLE else View.GONE
        // Listeners are set only on other users' rows. A recycled own row keeps the old listeners,
        // but those views are GONE and cannot be tapped.
        if (showSender) {
            Glide.with(b.avatarImage).load(message.user.iconUrl).circleCrop().into(b.avatarImage)
            b.nameText.text = message.user.nickname
            b.avatarImage.setOnClickListener {
                onUserClicked(message.user.id, message.user.nickname, message.user.iconUrl)
            }
            b.nameText.setOnClickListener { onMessageDetail(message) }
        }

        // The when has no else, so a new MessageType needs its own branch here. Images and videos
        // get an empty text, which hides titleText.
        val text = when (message.type) {
            MessageType.Message -> message.formatMentions()
            MessageType.Tip -> message.toDisplayText(activity)
            MessageType.Image, MessageType.Video -> ""
        }
        b.titleText.text = text
        b.titleText.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        // Only text messages link: the first URL extracted from the body opens when the whole text
        // is tapped.
        val url = if (message.type.isMessage) extractUrls(message.body).firstOrNull() else null
        // With no URL the listener is set to null, so a recycled row does not keep another
        // message's link.
        b.titleText.setOnClickListener(url?.let { { _: View -> onUrlOpen(it) } })

        bindMedia(b, message)
        bindReply(b, message)

        b.captionText.visibility = if (message.hasOgp) View.VISIBLE else View.GONE
        // Shows the link preview's title, or its URL when the title is empty.
        b.captionText.text = message.ogp.title.ifEmpty { message.ogp.url }
        b.captionText.setOnClickListener { onUrlOpen(message.ogp.url) }

        // Only tips show their price.
        b.countText.visibility = if (message.type.isTip) View.VISIBLE else View.GONE
        b.countText.text = message.priceString
        b.timeText.text = message.createdAt.formatAs("H:mm")
        // The badge marks rows still being sent or uploaded.
        b.badgeView.visibility = if (message.isProvisionalCell) View.VISIBLE else View.GONE

        // Hidden for rows being sent, yet still bound with this message's action.
        b.actionLayout.visibility = if (message.isProvisionalCell) View.GONE else View.VISIBLE
        b.actionLayout.bind(message.action, lifecycleOwner)
        // Every reaction button opens the list of who reacted, keyed by content id.
        b.actionLayout.buttons.forEach { it.setOnClickListener { onMenuOpen(message.contentId) } }
        b.actionLayout.ownIcon.setOnClickListener {
            // Passes the row's top within the RecyclerView and the space below the row, the same
            // values a long press passes.
            onMessageLongClicked(message, holder.itemView.top, bottomSpace(holder.itemView))
        }

        // Highlighted rows get labelHighlight and all others transparent, so a recycled row loses
        // an old highlight.
        b.cardView.setCardBackgroundColor(
            activity.getColor(if (message.contentId == highlightedContentId) ColorResources.labelHighlight else android.R.color.transparent)
        )
        holder.itemView.setOnLongClickListener {
            // Returning false leaves the long press unhandled for rows being sent, which have no
            // content id for any action.
            if (message.isProvisionalCell) return@setOnLongClickListener false
            onMessageActionShow(message, holder.itemView.top, bottomSpace(holder.itemView))
            true
        }
    }

    /**
     * Images load imageUrl and videos load videoThumbnail into mediaImage; thumbImage shows only
     * for videos.
     */
    private fun bindMedia(b: MessageItemBinding, message: GroupChatMessage) {
        val imageUrl = when (message.type) {
            MessageType.Image -> message.imageUrl
            MessageType.Video -> message.videoThumbnail
            else -> ""
        }
        val isMedia = message.type.isImage || message.type.isVideo
        b.mediaImage.visibility = if (isMedia) View.VISIBLE else View.GONE
        b.thumbImage.visibility = if (message.type.isVideo) View.VISIBLE else View.GONE
        // Non-media rows drop any tap listener a recycled media row may have left.
        if (!isMedia) {
            b.mediaImage.setOnClickListener(null)
            return
        }
        // An uploading row with a picture on the device shows that local Uri; every other media
        // row loads from its URL.
        if (message.isProvisionalCell && message.deviceImageUri != android.net.Uri.EMPTY) {
            b.mediaImage.setImageURI(message.deviceImageUri)
        } else {
            b.mediaImage.load(imageUrl, lifecycleOwner = lifecycleOwner)
        }
        b.mediaImage.setOnClickListener {
            // Taps on uploading rows are ignored.
            if (message.isProvisionalCell) return@setOnClickListener
            // A video opens its videoUrl with the sender's name and time; an image opens its
            // imageUrl.
            if (message.type.isVideo) {
                onVideoOpen(message.videoUrl, message.user.nickname, message.createdAt)
            } else {
                onUrlClicked(message.imageUrl)
            }
        }
    }

    private fun bindReply(b: MessageItemBinding, message: GroupChatMessage) {
        val reply = message.reply
        // The divider copies the quote's visibility, so both hide together for a message without a
        // reply.
        b.replyLayout.visibility = if (reply != null) View.VISIBLE else View.GONE
        b.replyDivider.visibility = b.replyLayout.visibility
        if (reply == null) return
        b.replyText.text = message.getReplyPreviewText(activity)
        Glide.with(b.replyIcon).load(message.replyUserIcon).circleCrop().into(b.replyIcon)
        b.replyLayout.setOnClickListener {
            // The tap is passed on only when isReplyActive, with the replied content id first and
            // this message's id second.
            if (message.isReplyActive) onLatestReadChanged(reply.contentId, message.contentId)
        }
    }

    /**
     * Pixels between the row's bottom and the list's bottom: a list 1600 high with a row bottom at
     * 1200 gives 400. When detached, the row's bottom minus itself gives 0.
     */
    private fun bottomSpace(row: View): Int = (list?.height ?: row.bottom) - row.bottom

    private fun addProvisional(message: GroupChatMessage) {
        // The flag set here makes every other method treat the row as being sent. The row is
        // appended at the end and inserted alone, without re-marking dates.
        message.isProvisionalCell = true
        rows.add(message)
        notifyItemInserted(rows.size - 1)
    }

    /** Rows before the first one being sent: where newer confirmed messages go. */
    private fun confirmedCount(): Int = rows.indexOfFirst { it.isProvisionalCell }.let { if (it < 0) rows.size else it }

    /**
     * Only confirmed rows can match; the -1 from indexOfFirst becomes null.
     */
    private fun indexOfContentOrNull(contentId: Long): Int? =
        rows.indexOfFirst { !it.isProvisionalCell && it.contentId == contentId }.takeIf { it >= 0 }

    private fun rebind(contentId: Long) {
        // Rebinds a single row; an id that is not shown does nothing.
        indexOfContentOrNull(contentId)?.let { notifyItemChanged(it) }
    }

    /** The date shows above the first message of each day. */
    private fun markDates() {
        // The first row always shows its date. Rows at 23:50 on one day, then 00:10 and 08:00 on
        // the next, are marked true, true, false.
        var previous: AppDate? = null
        rows.forEach { message ->
            message.showDate = previous?.let { !sameDay(it, message.createdAt) } ?: true
            previous = message.createdAt
        }
    }

    /**
     * Two dates count as the same day when their yyyyMMdd formats match.
     */
    private fun sameDay(a: AppDate, b: AppDate): Boolean = a.formatAs("yyyyMMdd") == b.formatAs("yyyyMMdd")
}

/*
 * Caches a group chat's loaded messages as a list of separate segments, each a run kept in message
 * order, with one segment marked as the one on screen. Batches come in through addMessages,
 * addMessagesFiltered or appendMessages, which merge them into the segments by messageId and then
 * widen the known oldest and latest ids from the segment ends and any meta passed in.
 * loadMessagesAround and takeLatestMessages pick a segment, move the shown index to it and return
 * its list. hasOlder, hasNewer and the isAt checks compare the shown segment's ends with those
 * bounds. Methods that change the segments or the shown index are @Synchronized on the instance.
 */
package app.groupchat2

import app.common.util.indexOfFirstOrNull
import app.common.util.indexOfLastOrNull
import util.orZero
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

class MessageTimeline {
    /**
     * Holds its own mutable copy of the list it is given. The binary search needs ascending
     * contentId order, and insertion assumes messageId rises in the same order.
     */
    class MessagePart(messages: List<GroupChatMessage>) {
        private val messages = messages.toMutableList()

        fun containsContentId(contentId: Long): Boolean {
            // Checks the span between the first and last sent cells, so an id in a gap still
            // counts. A part holding only provisional cells spans 0..0.
            return contentId in getFirstContentId()..getLastContentId()
        }

        fun getFirstContentId(): Long {
            return getFirstSentMessage()?.contentId.orZero()
        }

        fun getFirstMessageId(): Long {
            return getFirstSentMessage()?.messageId.orZero()
        }

        private fun getFirstSentMessage(): GroupChatMessage? {
            // Provisional cells are skipped, so the first and last ids always come from sent
            // messages, or 0 when there are none.
            return messages.firstOrNull { !it.isProvisionalCell }
        }

        fun getLastContentId(): Long {
            return getLastSentMessage()?.contentId.orZero()
        }

        fun getLastMessageId(): Long {
            return getLastSentMessage()?.messageId.orZero()
        }

        private fun getLastSentMessage(): GroupChatMessage? {
            return messages.lastOrNull { !it.isProvisionalCell }
        }

        fun getMessages(): List<GroupChatMessage> {
            return messages
        }

        fun findMessage(contentId: Long): GroupChatMessage? {
            // A negative index means no exact contentId match.
            val index = messages.binarySearch { it.contentId.compareTo(contentId) }
            return if (index < 0) null else messages[index]
        }

        fun insertMessages(newMessages: List<GroupChatMessage>) {
            if (newMessages.isEmpty()) {
                return
            }
            if (messages.isEmpty()) {
                messages.addAll(newMessages)
                return
            }
            // Only the batch's first messageId decides where the whole batch goes. For existing
            // ids 5, 7, 9, a batch starting at 8 goes in after 7. A batch starting at 3 is put at
            // the front. A batch starting at 7 matches an existing id and is dropped entirely.
            val targetMessageId = newMessages.first().messageId
            val lastExistingIndex = messages.indexOfLastOrNull { (it.messageId <= targetMessageId) }
            if (lastExistingIndex == null) {
                messages.addAll(0, newMessages)
            } else if (messages[lastExistingIndex].messageId != targetMessageId) {
                messages.addAll(lastExistingIndex + 1, newMessages)
            }
        }

        fun isNewerThan(oldestMessageId: Long?): Boolean {
            // A null bound gives false here and also in startsAtOrBefore, so neither side wins
            // when the oldest id is unknown.
            return oldestMessageId?.let { getFirstMessageId() > it } ?: false
        }

        fun startsAtOrBefore(oldestMessageId: Long?): Boolean {
            return oldestMessageId?.let { !isNewerThan(it) } ?: false
        }

        fun isLatestBefore(latestMessageId: Long?): Boolean {
            return latestMessageId?.let { getLastMessageId() < it } ?: false
        }

        fun reachesId(latestMessageId: Long?): Boolean {
            return latestMessageId?.let { !isLatestBefore(it) } ?: false
        }

        /**
         * Several image cells can share one messageId. This finds the last own image before
         * contentId, then returns the first image cell with that messageId. For own images 30, 31,
         * 32 all under message 12, a query of 40 gives 30.
         */
        fun findPreviousContentId(contentId: Long): Long? {
            if (!containsContentId(contentId)) {
                return null
            }
            val targetImageCell = messages.lastOrNull {
                it.contentId < contentId && it.isOwner && it.type.isImage
            } ?: return null
            return messages.firstOrNull {
                it.messageId == targetImageCell.messageId && it.type.isImage
            }?.contentId
        }

        fun isAllSent(): Boolean {
            return messages.all { !it.isProvisionalCell }
        }

        fun applyOperation(
            targetContentId: Long,
            stockUsers: List<RelatedUser>,
            newValue: Boolean,
            operation: GroupChatActionOperation
        ): GroupChatMessage? {
            val message = findMessage(targetContentId) ?: return null
            // The message comes back only when its action's apply returns true.
            return if (!message.action.apply(stockUsers, newValue, operation)) {
                null
            } else {
                message
            }
        }
    }

    /**
     * Segments run from oldest to newest, because mergeMessages inserts by messageId position.
     */
    private val messageParts = mutableListOf<MessagePart>()
    /**
     * Index into messageParts. It can point past the end after clear, and then currentPart is
     * null.
     */
    private var showingIndex = 0
    /**
     * updateBounds only ever widens these two through min and max. clear leaves them unchanged.
     */
    private var oldestMessageId: Long? = null
    private var latestMessageId : Long? = null
    private var stockUsers = emptyList<RelatedUser>()

    fun setStockUsers(stockUsers : List<RelatedUser>) {
        this.stockUsers = stockUsers
    }

    @Synchronized
    fun applyOperation(
        targetContentId: Long,
        newValue: Boolean,
        operation: GroupChatActionOperation
    ): GroupChatMessage? {
        val message = messageParts.firstOrNull {
            it.containsContentId(targetContentId)
        } ?: return null
        return message.applyOperation(targetContentId, stockUsers, newValue, operation)
    }

    @Synchronized
    fun appendMessages(newMessages: List<GroupChatMessage>) {
        if (newMessages.isEmpty()) {
            return
        }
        if (messageParts.isEmpty()) {
            addPart(newMessages)
            updateBounds(null)
        } else if (messageParts.last().reachesId(latestMessageId)) {
            messageParts.last().insertMessages(newMessages)
            updateBounds(null)
        }
    }

    @Synchronized
    fun addMessagesFiltered(beforeContentId: Boolean, newMessages: List<GroupChatMessage>, meta: GroupChatMessageMeta, filterContentId : Long) : List<GroupChatMessage> {
        if (newMessages.isEmpty()) {
            return emptyList()
        }
        mergeMessages(beforeContentId, newMessages)
        updateBounds(meta)
        // Only the shown segment is filtered. For a before-load with filterContentId 100, the
        // result is that segment's cells below 100.
        return getCurrentMessages().filter {
            if (beforeContentId) {
                it.contentId < filterContentId
            } else {
                it.contentId > filterContentId
            }
        }
    }

    @Synchronized
    fun addMessages(newMessages: List<GroupChatMessage>, meta: GroupChatMessageMeta): List<GroupChatMessage> {
        // A null direction merges by overlap on both ends. Bounds are still updated from meta even
        // when the batch is empty.
        mergeMessages(null, newMessages)
        updateBounds(meta)
        return getCurrentMessages()
    }

    @Synchronized
    fun clear() {
        messageParts.clear()
        // The bounds and stockUsers are kept.
        showingIndex = 0
    }

    @Synchronized
    fun deactivateMessage(contentId: Long) {
        messageParts.firstOrNull {
            it.containsContentId(contentId)
        }?.getMessages()?.firstOrNull {
            it.contentId == contentId
        }?.inactive()
    }

    fun hasMoreMessages(contentId: Long, count: Int): Boolean {
        if (count <= 0) {
            return false
        }
        val part = currentPart() ?: return false
        // The same count is required on both sides of contentId.
        return canLoadAround(part, contentId, count, count)
    }

    fun hasNewer(): Boolean {
        return currentPart()?.isLatestBefore(latestMessageId) ?: false
    }

    fun hasOlder(): Boolean {
        return currentPart()?.isNewerThan(oldestMessageId) ?: false
    }

    fun isAtLatest(): Boolean {
        // With no shown segment this and isAtOldest report true.
        return currentPart()?.reachesId(latestMessageId) ?: true
    }

    fun isAtOldest(): Boolean {
        return currentPart()?.startsAtOrBefore(oldestMessageId) ?: true
    }

    @Synchronized
    fun takeLatestMessages(beforeCount: Int): List<GroupChatMessage> {
        if (messageParts.isEmpty()) {
            return emptyList()
        }
        if (!messageParts.last().reachesId(latestMessageId)) {
            return emptyList()
        }

        // The last segment needs at least beforeCount cells. For example, 20 cells with
        // beforeCount 30 gives an empty list.
        if (messageParts.last().getMessages().size < beforeCount) {
            return emptyList()
        }
        showingIndex = messageParts.lastIndex
        return messageParts.last().getMessages()
    }

    fun getLastContentId(): Long {
        return currentPart()?.getLastContentId().orZero()
    }

    fun getFirstContentId() : Long {
        return currentPart()?.getFirstContentId().orZero()
    }

    fun findPrevContentId(contentId: Long): Long? {
        return currentPart()?.findPreviousContentId(contentId)
    }

    fun getCurrentMessages() : List<GroupChatMessage> {
        return currentPart()?.getMessages() ?: emptyList()
    }

    @Synchronized
    fun loadMessagesAround(contentId: Long?, beforeCount: Int, afterCount: Int): List<GroupChatMessage> {
        if (beforeCount <= 0 && afterCount <= 0) {
            return emptyList()
        }
        if (contentId == null) {
            return takeLatestMessages(beforeCount)
        }

        val part = messageParts.firstOrNull {
            it.containsContentId(contentId)
        } ?: return emptyList()
        if (!canLoadAround(part, contentId, beforeCount, afterCount)) {
            return emptyList()
        }
        showingIndex = messageParts.indexOf(part)
        // The result is everything on the requested side, not capped at the counts. For
        // beforeCount 20 and afterCount 0, every cell below contentId is returned.
        return when {
            beforeCount > 0 && afterCount <= 0 -> {
                part.getMessages().filter { it.contentId < contentId }
            }
            beforeCount > 0 && afterCount > 0 -> {
                part.getMessages() // 全部返す
            }
            else -> {
                part.getMessages().filter { it.contentId > contentId }
            }
        }
    }

    fun isAllPartsSent(): Boolean {
        return messageParts.all {
            it.isAllSent()
        }
    }

    @Synchronized
    private fun updateBounds(meta: GroupChatMessageMeta?) {
        // The first segment counts only if it has a sent cell, since otherwise getFirstMessageId
        // gives 0 and min would pull oldest to 0. For example, previous 50, meta 40 and segment 45
        // give 40.
        this.oldestMessageId = listOfNotNull(
            oldestMessageId,
            meta?.oldestMessageId,
            messageParts.firstOrNull()?.takeIf { part ->
                part.getMessages().any { !it.isProvisionalCell }
            }?.getFirstMessageId()
        ).minOrNull()

        this.latestMessageId = listOfNotNull(
            latestMessageId,
            meta?.latestMessageId,
            messageParts.lastOrNull()?.getLastMessageId()
        ).maxOrNull()
    }

    @Synchronized
    private fun mergeMessages(beforeContentId: Boolean?, newMessages: List<GroupChatMessage>) {
        if (newMessages.isEmpty()) {
            return
        }
        if (messageParts.isEmpty()) {
            addPart(newMessages)
            return
        }

        // Despite the names, both hold messageIds of the batch ends.
        val firstContentId = newMessages.first().messageId
        val lastContentId = newMessages.last().messageId

        // 読み込み方向に対して表示中の区画を越えていないメッセージは追加しない
        if (beforeContentId == true) {
            // Suppose the shown segment starts at messageId 50. An older batch ending at 55 is
            // dropped, and one ending at 50 is kept. With no shown segment the limit is 0.
            if (lastContentId > currentPart()?.getFirstMessageId().orZero()) {
                return
            }
        }
        if (beforeContentId == false) {
            if (firstContentId < currentPart()?.getLastMessageId().orZero()) {
                return
            }
        }

        // A newer load always starts at the shown segment. Otherwise the start is the first
        // segment whose span, stretched by one past its end, holds the batch start.
        val startId = when {
            beforeContentId == false -> showingIndex
            else -> {
                messageParts.indexOfFirstOrNull { containsIdInclusive(firstContentId, it) }
            }
        }
        // This is the last segment ending at least two ids before the batch start, so it leaves a
        // gap.
        val startAdjacentId = if (startId == null) {
            messageParts.indexOfLastOrNull { endsBefore(firstContentId, it) }
        } else {
            null
        }
        val endId = when {
            beforeContentId == true -> showingIndex
            else -> {
                messageParts.indexOfLastOrNull { containsMessageId(lastContentId, it) }
            }
        }
        // This is the first segment starting at least two ids after the batch end.
        val endAdjacentId = if (endId == null) {
            messageParts.indexOfFirstOrNull { startsAfter(lastContentId, it) }
        } else {
            null
        }

        // どの区画とも重ならず隣り合う区画の間に収まる場合は新しい区画として挿入する
        if (startId == null && endId == null && (endAdjacentId ?: messageParts.size) - (startAdjacentId ?: -1) <= 1) {
            // For segments 1–10 and 20–30 and a batch 13–16, the neighbours are indexes 0 and 1.
            // Their difference is 1, so the batch is inserted at index 1 and shown there.
            val targetIndex = if (startAdjacentId == null) {
                0
            } else {
                endAdjacentId ?: messageParts.size
            }
            messageParts.add(targetIndex, MessagePart(newMessages))
            showingIndex = targetIndex
            return
        }

        // 複数の範囲に重複している場合は範囲を結合する。
        val startIndex = startId ?: ((startAdjacentId ?: -1) + 1)
        // For segments 1–10 and 20–30 and a batch 9–21, the first segment keeps 1–8 and the second
        // keeps 22–30. Both are replaced by a single segment 1–30.
        val endIndex = endId ?: ((endAdjacentId ?: messageParts.size) - 1)
        val startMessages = messageParts[startIndex].getMessages().filter {
            it.messageId < firstContentId
        }
        val endMessages = messageParts[endIndex].getMessages().filter {
            it.messageId > lastContentId
        }
        val combinedMessages = startMessages + newMessages + endMessages
        messageParts.subList(startIndex, endIndex + 1).clear()
        messageParts.add(startIndex, MessagePart(combinedMessages))
        showingIndex = startIndex
    }

    private fun currentPart(): MessagePart? {
        return messageParts.getOrNull(showingIndex)
    }

    @Synchronized
    private fun addPart(messages : List<GroupChatMessage>) {
        messageParts.add(MessagePart(messages))
        showingIndex = 0
    }

    private fun canLoadAround(part: MessagePart, contentId: Long, beforeCount: Int, afterCount: Int): Boolean {
        // 指定contentIdが含まれていない場合は部分の読み込みができない
        if (!part.containsContentId(contentId)) {
            return false
        }
        // An unknown oldestMessageId never equals a real id, so the check below then applies. For
        // example, with contentIds 10–13 and beforeCount 3, target 13 passes because index 2 is
        // 12, while target 12 fails.
        if (beforeCount > 0 && part.getFirstMessageId() != oldestMessageId) {
            // タイムラインの先頭でない区画は、先頭から beforeCount 件目が指定contentIdより前でなければ読み込めない
            val beforeFirstMessage = part.getMessages().getOrNull(beforeCount - 1)
            if ((beforeFirstMessage?.contentId ?: Long.MAX_VALUE) >= contentId) {
                return false
            }
        }
        if (afterCount > 0 && part.getLastMessageId() != latestMessageId) {
            // When afterCount is larger than the size, the index is negative and getOrNull gives
            // null, which makes this fail. For size 4 and afterCount 2, index 2 must lie above
            // contentId.
            val afterLastMessage = part.getMessages().getOrNull(part.getMessages().size - afterCount)
            if ((afterLastMessage?.contentId ?: Long.MIN_VALUE) <= contentId) {
                return false
            }
        }
        return true
    }

    private fun containsMessageId(messageId: Long, part: MessagePart): Boolean {
        // Reaching one below the first id lets a batch that ends right before a segment merge with
        // it.
        return messageId in (part.getFirstMessageId() - 1)..part.getLastMessageId()
    }

    private fun containsIdInclusive(messageId: Long, part: MessagePart): Boolean {
        // Reaching one above the last id lets a batch that starts right after a segment merge with
        // it.
        return messageId >= part.getFirstMessageId() && messageId <= part.getLastMessageId() + 1
    }

    private fun startsAfter(messageId: Long, part: MessagePart): Boolean {
        // True only when at least one id separates the batch end from the segment, the opposite of
        // containsMessageId's lower slack.
        return messageId < part.getFirstMessageId() - 1
    }

    private fun endsBefore(messageId: Long, part: MessagePart): Boolean {
        // True only when a gap of at least one id separates the segment from the batch start.
        return messageId > part.getLastMessageId() + 1
    }
}

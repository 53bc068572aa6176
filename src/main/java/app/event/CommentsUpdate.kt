package app.event

import app.broadcast.BroadcastComment

/**
 * What the comment list does next: the comments to add, whether to scroll to the newest, and
 * whether to show the latest-comment button (null leaves it as it is).
 */
data class CommentsUpdate(
    val comments: List<BroadcastComment>,
    val scrollToLatest: Boolean,
    val showLatestButton: Boolean?,
)

/*
 * Carries the oldest and latest message ids that MessageTimeline folds into its bounds;
 * createEmpty gives zero counts and ids and null bounds.
 */
package app.groupchat2

data class GroupChatMessageMeta(
    private val currentCount : Int,
    private var minContentId : Long,
    private var maxContentId : Long,
    var oldestMessageId : Long?,
    var latestMessageId : Long?
) {
    companion object {
        fun createEmpty(): GroupChatMessageMeta {
            return GroupChatMessageMeta(0, 0L, 0L, null, null)
        }
    }
}

/** The name the chat view model's loaders use. */
typealias MessageMeta = GroupChatMessageMeta

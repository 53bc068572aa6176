/*
 * An enum of eleven values with None first. The declaration order sets each value's ordinal.
 */
package app.notification

/** The kind of screen a push message opens, or the screen being shown when one arrives. */
enum class ActivityType {
    None,
    Article,
    Broadcast,
    GroupChat,
    MessageBrowserDetail,
    MessageDetail,
    NewsDetail,
    GalvaTroOwnerEvent,
    GalvaTroUserEvent,
    Test,
    Other,
}

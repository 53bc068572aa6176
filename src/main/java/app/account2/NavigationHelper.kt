/*
 * One call turns receiver info into a PushNotifier; the interface keeps no state of its own.
 */
package app.account2

/** Makes a screen's push-message banner helper (PushNotifier) for its receiver info; the graph builds it. */
interface NavigationHelper {
    fun create(pushMessageReceiverInfo: PushMessageReceiverInfo): PushNotifier
}

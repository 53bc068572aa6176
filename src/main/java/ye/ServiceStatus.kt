/*
 * A value pair of group chat permissions; empty() gives the state in which both are false.
 */
package ye

/** What the owner page may show of the owner's group chats: enter one, and see the list. */
data class ServiceStatus(val canAccessGroupChat: Boolean, val canViewGroupChat: Boolean) {
    companion object {
        fun empty() = ServiceStatus(canAccessGroupChat = false, canViewGroupChat = false)
    }
}

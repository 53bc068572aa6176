/*
 * Holds a tip message's body and showStatus flag; as a data class it compares both.
 */
package app.article

data class TipMessage(
    private val body: String,
    private val showStatus: Boolean
) {
    fun getBody() = body

    fun isShowStatus() = showStatus

    override fun toString(): String {
        return "TipMessageDetail(body=$body, showStatus=$showStatus)"
    }
}

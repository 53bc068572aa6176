/*
 * Wraps the owner's latest special notice; empty() gives the no-notice state, so isVisible is
 * false.
 */
package notice

/**
 * オーナーの最新の特別なお知らせ。notice が null ならお知らせなし
 */
data class OwnerSpecialNotice(
    val notice: SystemNotice?,
) {
    /** The owner page's callout shows while there is a notice. */
    fun isVisible(): Boolean = notice != null

    companion object {
        fun empty() = OwnerSpecialNotice(null)
    }
}

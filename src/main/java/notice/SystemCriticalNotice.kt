/*
 * isCritical is read from notice on each access and never stored.
 */
package notice

/**
 * 重要なシステムのお知らせ。notice が null ならお知らせなし
 */
data class SystemCriticalNotice(
    val notice: SystemNotice?,
) {
    val isCritical: Boolean
        get() = notice != null
}

package notice

/**
 * オーナーの最新の特別なお知らせ。notice が null ならお知らせなし
 */
data class OwnerSpecialNotice(
    val notice: SystemNotice?,
) {
    companion object {
        fun empty() = OwnerSpecialNotice(null)
    }
}

package notice

/**
 * システムのお知らせ
 *
 * @param title タイトル
 * @param body 本文
 * @param id お知らせのID (開くときに使う)
 */
data class SystemNotice(
    val title: String,
    val body: String,
    val id: Long = 0L,
) {
    /** 表示する文言 */
    val text: String
        get() = title
}

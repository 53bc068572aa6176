package notice

/**
 * システムのお知らせ
 *
 * @param title タイトル
 * @param body 本文
 */
data class SystemNotice(
    val title: String,
    val body: String,
) {
    /** 表示する文言 */
    val text: String
        get() = body
}

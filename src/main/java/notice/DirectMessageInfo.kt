package notice

/**
 * @param id ID
 * @param type タイプ
 * @param title タイトル
 * @param contentUrl コンテンツのURL
 * @param contentDomainUrl コンテンツのドメインURL
 * @param baseBackgroundColor 背景色
 * @param tippable チップ可能かどうか
 * @param stockCode 銘柄コード
 * */
data class DirectMessageInfo(
    val id: Long,
    val type: String,
    val title: String,
    val contentUrl: String,
    val contentDomainUrl: String,
    val baseBackgroundColor: String,
    val tippable: Boolean,
    val stockCode: String,
) {
    /**
     * An empty string counts as no content URL; the string is not otherwise checked for validity.
     */
    val hasContentUrl: Boolean
        get() = contentUrl.isNotEmpty()
}

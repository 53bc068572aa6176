package notice

/**
 * @param title メッセージタイトル
 * @param body メッセージ本文
 * @param contentUrl コンテンツのURL
 * @param owner オーナー情報
 * */
data class NoticeInfoMessage(
    val title: String = "",
    val body: String = "",
    val contentUrl: String = "",
    val owner: NoticeInfoMessageOwner = NoticeInfoMessageOwner(),
) {
    val ownerInfo: NoticeInfoMessageOwner
        get() = owner
}

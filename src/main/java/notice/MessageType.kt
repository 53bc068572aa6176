/*
 * Only Message makes shouldRefreshInfos true, which reloads the notice list.
 */
package notice

/**
 * ### メッセージ詳細を開いたときの既読の扱い
 * Message: 開くと既読になるので、お知らせ一覧を取り直す。None: 取り直さない
 */
enum class MessageType {
    None,
    Message;

    fun shouldRefreshInfos(): Boolean = this == Message
}

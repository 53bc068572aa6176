package notice

import app.groupchat2.GroupChatKey
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

/**
 * @param id ID
 * @param type タイプ
 * @param feedContentId フィードコンテンツのID
 * @param chatContentId チャットコンテンツのID
 * @param groupChatKey グループチャットのKEY
 * @param createdAt 作成日時
 * @param alreadyRead 既読状態
 * @param tipCount チップ数
 * @param existsTipComment チップコメント有無:trueあり、falseなし
 * @param origin 発信元
 * @param directMessageInfo ダイレクトメッセージ情報
 * */
data class NoticeInfo(
    val id: Long,
    val type: NoticeType2,
    val feedContentId: Long,
    val chatContentId: Long,
    val groupChatKey: GroupChatKey,
    val createdAt: AppDate,
    var alreadyRead: Boolean,
    val tipCount: Int,
    val existsTipComment: Boolean,
    val origin: NoticeOrigin,
    val directMessageInfo: DirectMessageInfo?,
)

/*
 * Maps notice responses to the notice models: info notices with an optional direct message, news
 * notices, and a notice message with its owner. Timestamps are wrapped in AppDate. The group chat
 * key pairs the target stock code with the chatroom id, and heartCount becomes tipCount.
 */
package app.mapper

import app.groupchat2.GroupChatKey
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.network.notice.DirectMessageInfoResponse
import com.dalvorix.skiyaki.bitfanUser.network.notice.NoticeInfoDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.notice.NoticeInfoMessageDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.notice.NoticeNewsDetailResponse
import notice.DirectMessageInfo
import notice.NoticeInfo
import notice.NoticeInfoMessage
import notice.NoticeInfoMessageOwner
import notice.NoticeNews
import notice.NoticeOrigin
import notice.NoticeType2

/**
 * A type the app does not know maps to None, which the list shows without a text or an owner icon.
 */
fun NoticeInfoDetailResponse.toNoticeInfo(): NoticeInfo = NoticeInfo(
    id = id,
    type = NoticeType2.fromKey(type) ?: NoticeType2.None,
    feedContentId = feedContentId,
    chatContentId = chatContentId,
    groupChatKey = GroupChatKey(targetStockCode, chatroomId),
    createdAt = AppDate(createdAt),
    alreadyRead = alreadyRead,
    tipCount = heartCount,
    existsTipComment = hasComment,
    origin = NoticeOrigin(origin.name, origin.profileImage),
    directMessageInfo = directMessageInfo?.toDirectMessageInfo(),
)

/**
 * Field names change on the way: url becomes contentUrl, subDomainUrl becomes contentDomainUrl,
 * and the lorderio background colour becomes baseBackgroundColor. The type is kept as its raw
 * value.
 */
fun DirectMessageInfoResponse.toDirectMessageInfo(): DirectMessageInfo = DirectMessageInfo(
    id = id,
    type = type,
    title = title,
    contentUrl = url,
    contentDomainUrl = subDomainUrl,
    baseBackgroundColor = lorderioBaseBackgroundColor,
    tippable = tippable,
    stockCode = stockCode,
)

/**
 * News and owner special notices share this shape; an unknown type reads as None.
 */
fun NoticeNewsDetailResponse.toNoticeNews(): NoticeNews = NoticeNews(
    id = id,
    type = NoticeType2.fromKey(type) ?: NoticeType2.None,
    title = title,
    body = body,
    publishedAt = AppDate(publishedAt),
    alreadyRead = alreadyRead,
)

/**
 * The owner is built from three fields of the notice's stock, in this order: feed owner code, name
 * and icon image.
 */
fun NoticeInfoMessageDetailResponse.toNoticeInfoMessage(): NoticeInfoMessage = NoticeInfoMessage(
    title = title,
    body = body,
    contentUrl = contentUrl,
    owner = NoticeInfoMessageOwner(stock.feedOwnerCode, stock.name, stock.iconImage),
)

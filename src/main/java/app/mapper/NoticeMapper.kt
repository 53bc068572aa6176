/*
 * Wraps notice responses in the app's notice types. Owner-special and critical notices convert
 * their nullable notification with toSystemNotice, so a null notification gives a wrapper holding
 * null.
 */
package app.mapper

import com.dalvorix.skiyaki.bitfanUser.network.api.SystemCriticalNoticeResponse
import com.dalvorix.skiyaki.bitfanUser.network.api.SystemNoticeNoticeResponse
import com.dalvorix.skiyaki.bitfanUser.network.notice.OwnerSpecialNoticeLatestResponse
import notice.OwnerSpecialNotice
import notice.SystemCriticalNotice
import notice.SystemNotice

fun OwnerSpecialNoticeLatestResponse.toOwnerSpecialNoticeLatest(): OwnerSpecialNotice =
    OwnerSpecialNotice(notification?.toSystemNotice())

fun SystemCriticalNoticeResponse.toSystemCriticalNotice(): SystemCriticalNotice {
    return SystemCriticalNotice(notification?.toSystemNotice())
}

/**
 * Arguments are positional: title, body, then id.
 */
fun SystemNoticeNoticeResponse.toSystemNotice(): SystemNotice =
    SystemNotice(title, body, id)

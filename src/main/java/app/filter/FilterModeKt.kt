/*
 * Maps each NoticeType case to its label and icon resource ids in ResIds, one extension property
 * each.
 */
package app.filter

import app.notice.ResIds
import notice.NoticeType

val NoticeType.toLabelRes: Int
	get() = when(this) {
		NoticeType.All -> ResIds.allLabel
		NoticeType.Message -> ResIds.messageLabel
	}
val NoticeType.toIconRes: Int
	get() = when(this) {
		NoticeType.All -> ResIds.allIcon
		NoticeType.Message -> ResIds.messageIcon
	}

/*
 * Two logout cases: a plain single-user logout, or a multi-user one carrying a related user and a
 * caution flag.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

sealed class LogoutTarget {
    object SingleUserLogout : LogoutTarget()
    data class MultipleUserLogout(val user: RelatedUser, val isShowCautionMessage: Boolean) : LogoutTarget()
}

/*
 * @Parcelize makes each constant parcelable, so a chosen type can be put in a Bundle or an Intent
 * extra.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.register

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a member registration is for: the owner's member info, or joining a group chat.
 */
@Parcelize
enum class RegisterMemberType : Parcelable {
    MemberInfo,
    GroupChat,
}

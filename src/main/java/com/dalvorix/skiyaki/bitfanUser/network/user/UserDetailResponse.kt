package com.dalvorix.skiyaki.bitfanUser.network.user

import com.dalvorix.skiyaki.bitfanUser.network.user.lorderio.LorderioDetailResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ユーザーモデルのレスポンス
 */
@Serializable
data class UserDetailResponse(
    val id: Long = -1,
    val email: String = "",
    @SerialName("confirmed_at")
    val confirmedAt: String = "",
    @SerialName("screen_name")
    val screenName: String = "",
    val nickname: String = "",
    @SerialName("profile_image")
    val profileImage: String = "",
    @SerialName("identification_status_code")
    val identificationStatusCode: String = "",
    @SerialName("individual_information")
    val individualInformation: IndividualInformationResponse = IndividualInformationResponse(),
    @SerialName("password_generated")
    val hasNotPassword: Boolean = false,
    @SerialName("account_switching_flag")
    val permittedMultiAccount: Boolean = false,
    val lorderio: LorderioDetailResponse = LorderioDetailResponse(),
    @SerialName("enable_bitfanuser_push")
    val notificationState: Boolean = false,
    @SerialName("active_user_role_tag_codes")
    val activeUserRoleTagCodes: List<String> = emptyList()
)

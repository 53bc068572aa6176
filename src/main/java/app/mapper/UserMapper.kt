/*
 * Converts a user detail response into User, including the personal information and the set of
 * active roles.
 */
package app.mapper

import app.models.related.UserRole
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.user.IndividualInformation
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import com.dalvorix.skiyaki.bitfanUser.models.data.user.UserRoles
import com.dalvorix.skiyaki.bitfanUser.network.user.IndividualInformationResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.UserDetailResponse

/**
 * Copies each name, birth, gender, domestic and global address and phone field one to one, with no
 * checks or reformatting.
 */
private fun IndividualInformationResponse.toIndividualInformation(): IndividualInformation {
    return IndividualInformation(
        country = country,
        firstName = firstName,
        lastName = lastName,
        firstKana = firstKana,
        lastKana = lastKana,
        birthDate = birthDate,
        gender = gender,
        domesticZip1 = domesticZip1,
        domesticZip2 = domesticZip2,
        domesticPrefectureId = domesticPrefectureId,
        domesticCity = domesticCity,
        domesticAddress1 = domesticAddress1,
        domesticAddress2 = domesticAddress2,
        domesticTel1 = domesticTel1,
        domesticTel2 = domesticTel2,
        domesticTel3 = domesticTel3,
        globalZip = globalZip,
        globalState = globalState,
        globalCity = globalCity,
        globalAddress1 = globalAddress1,
        globalAddress2 = globalAddress2,
        globalTel = globalTel,
    )
}

fun UserDetailResponse.toUser(): User {
    // Role codes for which UserRole.fromKey returns null are dropped by mapNotNull, and the Set
    // collapses duplicates. For example, codes [a, unknown, a] give one role.
    val roles =
        UserRoles(
            activeUserRoleTagCodes.mapNotNull { UserRole.fromKey(it) }.toSet()
        )

    // The arguments are positional, so their order must match the order of User's constructor
    // parameters.
    return User(
        id,
        email,
        confirmedAt,
        screenName,
        nickname,
        profileImage,
        identificationStatusCode,
        individualInformation.toIndividualInformation(),
        hasNotPassword,
        permittedMultiAccount,
        toLorderio(lorderio),
        notificationState,
        roles
    )
}

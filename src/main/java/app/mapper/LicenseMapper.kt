package app.mapper

import com.dalvorix.skiyaki.bitfanUser.models.data.license.CoursePaymentCode
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.network.user.LicenseDetailResponse
import lorderio.LorderioType

/** A member's license of one lorderio as the screens use it, from the stock license response. */
object LicenseMapper {
    /** The course is the disclosure scope the license was asked for; payment code 0 is this app's store. */
    fun toLicense(response: LicenseDetailResponse): License = License(
        id = response.id,
        lorderioName = response.lorderioName,
        membershipCardImageUrl = response.membershipCardImageUrl,
        membershipNumber = response.membershipNumber,
        registeredAt = response.registeredAt,
        lorderioType = LorderioType.fromType(response.lorderioType),
        siteUrl = response.siteUrl,
        coursePaymentCode = if (response.coursePaymentCode == 0) CoursePaymentCode.Google else CoursePaymentCode.Other,
        priceInformation = response.priceInformation,
        courseCode = response.disclosureScopeCode,
        courseName = response.courseName,
    )
}

/*
 * Looks up the user's license for the first course that the user is a member of and that is
 * published. It returns null when checking is off or when no course qualifies.
 */
package app.lorderio

import app.account.api.LicenseRepository
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses

class CourseLicenseChecker(
    private val licenseRepository: LicenseRepository,
) {
    suspend fun fetchLicense(
        userKey: String,
        checkLicense: Boolean,
        courses: Courses,
    ): License? {
        if (!checkLicense) return null

        val visibleActiveCourses =
            courses.values
                .filter { course ->
                    course.memberStatus && course.disclosureScope.isPublished
                }

        if (visibleActiveCourses.isEmpty()) return null

        // Only the first matching course in the iteration order of courses.values is queried, and
        // any other matches are ignored.
        val courseCode = visibleActiveCourses.first().code
        return licenseRepository.getLicense(userKey, courseCode)
    }
}

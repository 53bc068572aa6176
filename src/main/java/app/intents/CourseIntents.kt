/*
 * Declares five builders for course screens, identified by stockCode with courseId and
 * feedOwnerCode as each needs. courseId is a non-null Long for a single course's screen and its
 * settings, but nullable in the list and edit builders, so those can be built without one.
 * createLicenseIntent instead takes the Courses and License objects with a name and an image url.
 */
package app.intents

import android.content.Context
import android.content.Intent
import app.groupchat2.GroupChatKey
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses

/** Intents into the Lorderio membership screens (made by LorderioIntentFactory). */
interface CourseIntents {
    fun createCourseIntent(
        context: Context,
        stockCode: String,
        courseId: Long,
        groupChatKey: GroupChatKey,
        ownerName: String,
        ownerIcon: String
    ): Intent

    fun createCourseListIntent(context: Context, stockCode: String, feedOwnerCode: String, courseId: Long?): Intent

    fun createLicenseIntent(
        context: Context,
        lorderioName: String,
        courses: Courses,
        ownerImageUrl: String,
        license: License
    ): Intent

    fun createCourseSettingsIntent(context: Context, stockCode: String, courseId: Long, feedOwnerCode: String): Intent

    fun createCourseEditIntent(
        context: Context,
        stockCode: String,
        feedOwnerCode: String,
        groupChatKey: GroupChatKey,
        courseId: Long?
    ): Intent
}

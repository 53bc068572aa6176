/*
 * Implements CourseIntents by forwarding each request to a static intent builder on one of three
 * activities, passing the arguments through unchanged. Course and settings intents go to
 * RegisterMemberActivity, list and edit intents go to RegisterMemberMultiCoursesActivity, and the
 * license intent goes to UnsubscribeMemberActivity. The class holds no state.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import android.content.Intent
import app.groupchat2.GroupChatKey
import app.intents.CourseIntents
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License

/**
 * Creates the intents that open the lorderio activities.
 */
class LorderioIntentFactory : CourseIntents {
    /**
     * Shares RegisterMemberActivity with createCourseSettingsIntent, which uses that activity's
     * member-info builder and takes a feed owner code in place of a chat key.
     */
    override fun createCourseIntent(
        context: Context,
        stockCode: String,
        courseId: Long,
        groupChatKey: GroupChatKey,
        ownerName: String,
        ownerIcon: String
    ): Intent =
        RegisterMemberActivity.newGroupChatIntent(
            context, stockCode, courseId, groupChatKey
        )

    /**
     * The nullable course id is forwarded as is, so the multi-course screen receives whatever null
     * or id the caller gave.
     */
    override fun createCourseListIntent(
        context: Context,
        stockCode: String,
        feedOwnerCode: String,
        courseId: Long?
    ): Intent =
        RegisterMemberMultiCoursesActivity.createMemberInfoIntent(context, stockCode, feedOwnerCode, courseId)

    override fun createLicenseIntent(
        context: Context,
        lorderioName: String,
        courses: Courses,
        ownerImageUrl: String,
        license: License
    ): Intent =
        UnsubscribeMemberActivity.createIntent(context, lorderioName, courses, ownerImageUrl, license)

    override fun createCourseSettingsIntent(
        context: Context,
        stockCode: String,
        courseId: Long,
        feedOwnerCode: String
    ): Intent =
        RegisterMemberActivity.newMemberInfoIntent(context, stockCode, courseId, feedOwnerCode)

    override fun createCourseEditIntent(
        context: Context,
        stockCode: String,
        feedOwnerCode: String,
        groupChatKey: GroupChatKey,
        courseId: Long?
    ): Intent =
        RegisterMemberMultiCoursesActivity.createGroupChatIntent(
            context, stockCode, feedOwnerCode, groupChatKey, courseId
        )
}

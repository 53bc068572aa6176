/*
 * Formats Course values for display. It builds the close date through a string format and
 * collapses whitespace in the description. It also computes a step value from 0 to 4, which picks
 * one of five course icons.
 */
package app.article.format

import android.content.Context
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.common.util.collapseWhitespace
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course

fun Course.formatCourseSummary(context: Context) =
    closeDate.run {
        context.getString(StringRes.course_close_date_format, year, month, dayOfMonth)
    }

/**
 * steps must be at least 1; it picks a row, capped at the fifth. The index is tierOrder when
 * unified, else tier - 1, and an index outside the row gives the row's last entry. Example: steps
 * 2 gives the row [0, 2]; tier 2 yields 2, and tier 5 also yields 2.
 */
fun Course.courseStepValue(steps: Int, unified: Boolean) =
    listOf(
        listOf(0),
        listOf(0, 2),
        listOf(0, 1, 2),
        listOf(0, 1, 2, 4),
        listOf(0, 1, 2, 3, 4)
    )
    .let { list ->
        val count = steps - 1
        list[count.coerceAtMost(list.lastIndex)]
            .run {
                getOrElse(if (unified) tierOrder else tier - 1) { last() }
            }
    }

fun Course.collapsedDescription() =
    description.collapseWhitespace()

/**
 * courseStepValue only returns numbers from 0 to 4, so this lookup always lands inside the
 * five-entry list.
 */
fun Course.courseIconRes(steps: Int, unified: Boolean) =
    listOf(
        DrawableRes.course_icon_0,
        DrawableRes.course_icon_1,
        DrawableRes.course_icon_2,
        DrawableRes.course_icon_3,
        DrawableRes.course_icon_4
    ).let { it[courseStepValue(steps, unified)] }

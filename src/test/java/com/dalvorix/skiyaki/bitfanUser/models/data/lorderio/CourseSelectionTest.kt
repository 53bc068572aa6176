/*
 * Checks how Courses picks and filters plans by tier, paid state, membership and in-app payment,
 * and how Course instances sort. The four fixtures climb in tier from 0 to 3. Only silver is
 * payable in the app and only gold has memberStatus.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.lorderio

import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CourseSelectionTest {
    private val free = Course(id = 1, code = "free", tier = 0)
    private val silver = Course(id = 2, code = "silver", tier = 1, paid = true, availablePaymentWithApp = true)
    private val gold = Course(id = 3, code = "gold", tier = 2, paid = true, memberStatus = true)
    private val platinum = Course(id = 4, code = "platinum", tier = 3, paid = true)

    @Test
    fun renewableCourseNeedsPaymentAndMembershipWhileOpenCourseNeedsOnlyPayment() {
        // Platinum, the highest paid tier, is the last open course. The renewable pick falls back
        // to gold because it is the only course with memberStatus.
        val courses = Courses(listOf(free, silver, gold, platinum))

        assertEquals(platinum, courses.lastOpenCourse)
        assertEquals(gold, courses.lastOpenRenewableCourse)
        assertTrue(courses.lastCourseExists)
        // Free and silver alone give no last course, even though silver is paid.
        assertFalse(Courses(listOf(free, silver)).lastCourseExists)
        assertNull(Courses(listOf(free)).lastOpenCourse)
    }

    @Test
    fun onlyCoursesPayableInTheAppAreOfferedForPurchaseAndLookupsFindTheRightCourse() {
        val courses = Courses(listOf(free, silver, gold))

        // The app-payable list keeps only silver. The paid list keeps silver and gold in input
        // order and drops free.
        assertEquals(listOf(silver), courses.appPayableCourses)
        assertEquals(listOf(silver, gold), courses.paidCourses)
        assertFalse(Courses(listOf(free, gold)).hasAppPayableCourses)
        assertEquals(gold, courses.findById(3))
        assertEquals(silver, courses.findByCode("silver"))
        assertNull(courses.findById(9))
    }

    @Test
    fun higherTiersSortFirstAndEqualTiersKeepTheirOrder() {
        val sameTier = Course(id = 5, code = "bronze", tier = 1)

        // Sorting runs from the highest tier down. Silver and bronze share tier 1 and stay in
        // their input order, silver first, so the sort is stable.
        assertEquals(listOf(platinum, gold, silver, sameTier, free), listOf(free, silver, sameTier, gold, platinum).sorted())
    }
}

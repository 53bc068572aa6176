package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ui.binding2.FragmentCourseDetailBinding
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import lorderio.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A course's details sheet shows the plan with its monthly price and closes on its button. */
@RunWith(RobolectricTestRunner::class)
class CourseDetailFragmentTest {
    @Test
    fun theSheetShowsThePlanAndClosesOnItsButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = CourseDetailFragment.newInstance(Course(id = 11, code = "gold", name = "Gold", tier = 1, description = "<p>Gold members</p>"), 2, "500 yen")
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val binding = FragmentCourseDetailBinding.bind(sheet.requireView())
        assertEquals("Gold", binding.tvPlanName.text.toString())
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.price_month_v2, "500 yen"), binding.tvPrice.text.toString())

        binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it === sheet })
    }
}

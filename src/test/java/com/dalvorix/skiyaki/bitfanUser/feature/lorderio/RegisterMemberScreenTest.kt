package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.purchase2.signedInClient
import app.ui.binding2.ActivityRegisterMemberBinding
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Registering for Owner One's Gold course through the app's graph, opened by the intent the member info builds
 * for it: the view model reads the course and its product from the backend stand-in and asks the store, which
 * is not there, so the screen offers the store instead and nothing is bought.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterMemberScreenTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        signedInClient()
    }

    @Test
    fun withoutAStoreTheRegistrationStopsUnpaidAndOffersTheStore() {
        val intent = LorderioIntentFactory().createCourseSettingsIntent(RuntimeEnvironment.getApplication(), "owner01", 11L, "owner01")
        val activity = Robolectric.buildActivity(RegisterMemberActivity::class.java, intent).setup().get()
        await("the store's answer") { ShadowDialog.getLatestDialog() is AlertDialog }

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the store page") { activity.isFinishing }
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertTrue(server.state.table("subscription_licenses").rows.none { it.string("status") != "init" })
        assertTrue(server.state.table("course_members").rows.isEmpty())
        val binding = ActivityRegisterMemberBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("", binding.courseName.text.toString())
    }
}

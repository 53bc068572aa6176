/*
 * Builds the registration-complete screen from its own createIntent, with the group-chat type, an
 * empty GroupChatKey and course 11L, while signed in through signedInApi against the backend rule.
 * With no license for the user, the screen must finish without starting any other activity.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.os.Looper
import app.groupchat2.GroupChatKey
import app.purchase2.signedInApi
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.models.data.register.RegisterMemberType
import java.time.Duration
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The screen after a registration, through the app's graph, opened as the register screen opens it: without a
 * license it ends after the error (the paid path that leads here is RegisterMemberScreenTest).
 */
@RunWith(RobolectricTestRunner::class)
class RegisterMemberCompleteScreenTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        signedInApi()
    }

    private fun open(type: RegisterMemberType): RegisterMemberCompleteActivity {
        val intent = RegisterMemberCompleteActivity.createIntent(RuntimeEnvironment.getApplication(), type, "owner01", "owner01", GroupChatKey(), 11L)
        return Robolectric.buildActivity(RegisterMemberCompleteActivity::class.java, intent).setup().get()
    }

    @Test
    fun withoutALicenseTheScreenEndsAfterTheError() {
        val activity = open(RegisterMemberType.GroupChat)
        // The error's snackbar ends the screen when it goes, on the main looper's clock.
        await("the screen closing") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.isFinishing }
        // Finishing on the error must not lead on to another screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

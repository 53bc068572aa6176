package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.os.Looper
import app.api.BitfanUserApi
import app.groupchat2.GroupChatKey
import app.purchase2.PurchaseRepository
import app.purchase2.signedInApi
import app.ui.binding2.ActivityRegisterMemberCompleteBinding
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.models.data.register.RegisterMemberType
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import lorderio.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The paid path of a registration and the screen after it, through the app's graph: with a purchase that the
 * test itself sets on the course's transaction (the store's order), the transaction is reported paid and
 * completed, which makes the fan a member; the screen opened as the register screen opens it reads the lorderio
 * and the new license from the backend stand-in, shows the membership card and goes on to the member info.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterMemberCompleteScreenTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var api: BitfanUserApi

    @Before
    fun setUp() {
        api = signedInApi()
    }

    private fun open(type: RegisterMemberType): RegisterMemberCompleteActivity {
        val intent = RegisterMemberCompleteActivity.createIntent(RuntimeEnvironment.getApplication(), type, "owner01", "owner01", GroupChatKey(), 11L)
        return Robolectric.buildActivity(RegisterMemberCompleteActivity::class.java, intent).setup().get()
    }

    @Test
    fun aPaidCourseMakesTheFanAMemberWhoSeesTheCardAndGoesOnToTheMemberInfo() {
        val repository = PurchaseRepository(api)
        runBlocking {
            val transaction = repository.createSubscriptionTransaction("owner01_gold", 980f, "JPY", "owner01", "gold")
            transaction.updatePurchaseDetails("GPA.1", "{}", "sig", "token-1")
            repository.markSubscriptionTransactionPaid(transaction)
            repository.fetchSubscriptionTransaction(transaction.getIdentifier())
            // Completed, it is no longer the open transaction.
            assertTrue(repository.getSubscriptionTransaction().isIdentifierEmpty())
        }
        // The stand-in's time is Tokyo's; the card shows the day where the device is.
        val registered = LocalDateTime.parse(server.state.table("course_members").rows.single().string("registered_at"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            .atZone(ZoneId.of("Asia/Tokyo")).withZoneSameInstant(ZoneId.systemDefault())

        val activity = open(RegisterMemberType.MemberInfo)
        val binding = ActivityRegisterMemberCompleteBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        await("the membership card") { binding.subscriptionItem.titleText.text.isNotEmpty() }
        assertEquals("Owner One Fanclub", binding.subscriptionItem.titleText.text.toString())
        assertEquals("000001", binding.subscriptionItem.countText.text.toString())
        assertEquals("${registered.year}/${registered.monthValue}/${registered.dayOfMonth}", binding.subscriptionItem.durationText.text.toString())
        assertEquals("Gold", binding.courseName.text.toString())
        assertEquals(activity.getString(R.string.member_info_next), binding.nextButton.text.toString())

        binding.nextButton.performClick()
        assertEquals(MemberInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutALicenseTheScreenEndsAfterTheError() {
        val activity = open(RegisterMemberType.GroupChat)
        // The error's snackbar ends the screen when it goes, on the main looper's clock.
        await("the screen closing") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.isFinishing }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

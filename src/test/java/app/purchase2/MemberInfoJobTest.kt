package app.purchase2

import android.app.Application
import app.account.api.ClubRepository
import app.account.api.LicenseRepository
import app.account.api.OwnerRepository2
import app.account.api.RemoteConfigManager
import app.account.api.RemoteConfigSettings
import app.account.api.ServiceRepository
import app.account.api.UserFollowRepository
import app.lorderio.CourseLicenseChecker
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A fan opens Owner One's membership info: the view model loads the owner, the lorderio and its
 * courses, then asks the store for the paid Gold course's price; with no store here the screen is
 * told the store is not available (ineligible) and shows no member info.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberInfoJobTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun memberInfoOfAClubWithAPaidCourseNeedsTheStoreForItsPrice() {
        val api = signedInApi()
        val viewModel = LorderioViewModel(
            OwnerRepository2(api), ClubRepository(api), ServiceRepository(api), UserFollowRepository(api),
            CourseLicenseChecker(LicenseRepository(api)), Purchases(api).restorer, RemoteConfigManager(RemoteConfigSettings(0)),
        )

        viewModel.purchase(RuntimeEnvironment.getApplication(), "owner01", "owner01")

        assertEquals(Unit, awaitValue(viewModel.ineligibleState))
        assertNull(viewModel.memberInfoState.value)
        assertNull(viewModel.errorState.value)
    }
}

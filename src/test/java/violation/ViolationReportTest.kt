package violation

import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import androidx.lifecycle.ViewModel
import app.account.api.bitfanUserApi
import app.purchase2.signedInApi
import backend.BackendServer
import base.EventChannel
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Reporting a violation: the report dialog (through its Hilt base and the graph's view model) and the refused path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class ViolationReportTest {
    /** A screen that opens the dialog and is told when the report went out. */
    class Host : FragmentHost(), ViolationListener {
        override fun fragmentGraph(): FragmentComponent = DialogGraph()

        var reported: Parcelable? = null

        override fun onViolationSubmitted(optionalData: Parcelable?) {
            reported = optionalData
        }
    }

    class DialogGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ViolationDialogInjector {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            ScreenGraphApp.viewModelFactories(mapOf(ViolationViewModel::class.java to Provider<ViewModel> {
                ViolationViewModel(ViolationRepository(signedInApi()))
            }))

        override fun injectViolationDialogFragment(target: ViolationDialogFragment) {}
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> EventChannel<T>.await(): T {
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun theDialogSendsTheChosenIssueAndDetailAndTellsItsHost() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val comment = Bundle().apply { putLong("comment_id", 42) }
        val dialog = ViolationDialogFragment.create(ViolationTarget.FeedComment, 42, comment)
        dialog.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        val send = view.findViewById<Button>(R.id.sendButton)
        assertEquals(BroadcastStatus.entries.size, view.findViewById<RadioGroup>(R.id.optionGroup).childCount)
        assertFalse(send.isEnabled)
        view.findViewById<RadioGroup>(R.id.optionGroup).check(BroadcastStatus.Slander.ordinal)
        view.findViewById<EditText>(R.id.detail).setText("Rude comment")
        assertTrue(send.isEnabled)
        send.performClick()
        await("report sent") { host.reported != null }

        val row = server.state.table("violations").rows.single()
        assertEquals("Feed::Comment", row.string("target_type"))
        assertEquals("slander", row.string("issue_type"))
        assertEquals(42L, row.long("target_id"))
        assertEquals("Rude comment", row.string("body"))
        assertSame(comment, host.reported)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aRefusedReportShowsAnErrorAndStoresNothing() {
        val viewModel = ViolationViewModel(ViolationRepository(bitfanUserApi()))

        viewModel.submit(ViolationTarget.FeedOwner, BroadcastStatus.Other, 2, "")

        assertTrue(viewModel.error.await().isNotEmpty())
        assertTrue(server.state.table("violations").rows.isEmpty())
        assertEquals(false, viewModel.loading.value)
    }
}

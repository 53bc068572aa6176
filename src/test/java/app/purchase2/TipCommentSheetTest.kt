package app.purchase2

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.campaign.CampaignStore
import app.common.res.StringRes
import app.purchase.PurchaseState
import app.purchase.TargetType
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/**
 * The tip comment sheet on an article, through its Hilt base and members injector (the graph's k and Y9.N_2),
 * against the backend stand-in signed in as the seed's fan: the tips on sale load, the store is missing so the
 * sheet offers the store page instead, and the unsent comment goes back to the host when the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class TipCommentSheetTest {
    /** The article screen's part: it keeps the draft between openings of the sheet. */
    class Host : FragmentHost(), CommentListener {
        override fun fragmentGraph(): FragmentComponent = SheetGraph()

        override var published: Boolean? = null
        override var text: String = ""
        var closed = 0

        override fun notifyClosed() {
            closed++
        }

        override fun onSubmitted(state: PurchaseState.SuccessState) {}
    }

    class SheetGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, CommentDialogFragmentInjector {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            ScreenGraphApp.viewModelFactories(mapOf(PurchaseViewModel::class.java to Provider<ViewModel> { viewModel() }))

        override fun injectCommentDialogFragment(target: CommentDialogFragment) {
            Y9.N_2.a(target, userState(signedInApi()))
        }
    }

    companion object {
        fun viewModel(): PurchaseViewModel {
            val p = Purchases(signedInApi())
            return PurchaseViewModel(p.repository, p.manager, p.restorer, CampaignStore(), p.flow)
        }
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun withNoStoreTheSheetOffersTheStorePageAndHandsTheUnsentCommentBack() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.text = "Lovely diary"
        val sheet = CommentDialogFragment.newInstance(TargetType.Article, "owner01", 1)
        sheet.show(host.supportFragmentManager, null)
        val message = host.getString(StringRes.ok_dialog_message)
        await { (ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message))?.text?.toString() == message }
        assertEquals(message, ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())

        // The sheet restored the host's draft; an edit goes back to the host when the sheet closes.
        val edit = sheet.requireView().findViewById<TextView>(R.id.input)
        assertEquals("Lovely diary", edit.text.toString())
        edit.text = "Lovely diary!"
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Lovely diary!", host.text)
        assertEquals(false, host.published)
        assertEquals(1, host.closed)
    }
}

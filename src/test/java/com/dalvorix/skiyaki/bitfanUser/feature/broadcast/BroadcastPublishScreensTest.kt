package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.account.api.AppPreferences
import app.account.api.BroadcastRepository
import app.account.api.getVideoFilterSetting
import app.article3.OwnerLorderioViewModel
import app.article.databinding.CardListBinding
import app.broadcast.CommentVisibility
import app.broadcast.StatusKind
import app.broadcast.StreamQuality
import app.core.AgoraRtmHelper.sendMessage
import app.purchase2.signedInApi
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastRtmMessage
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import rtc.config.BeautyPreset
import videofilter.databinding.ItemPresetBinding
import videofilter.ui.VideoFilterSheet

/**
 * The owner's broadcast screens through the app's graph, each opened by the intent the app builds for it: the
 * list's add menu opens the prepare screen, where the owner sets the title, description, video quality, platform
 * and video filter in their sheets and starts a portrait broadcast whose publish screen puts it on air on the backend stand-in; stopping asks first and leads to the archive's editor.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastPublishScreensTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var repository: BroadcastRepository

    @Before
    fun setUp() {
        // The owner's session, saved for the app as its sign-in does.
        repository = BroadcastRepository(signedInApi("owner@example.com"))
    }

    @Test
    fun theListsAddMenuOpensThePrepareScreen() {
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(BroadcastListActivity::class.java, BroadcastIntentFactory().createBroadcastSettingsIntent(app)).setup().get()
        list.findViewById<View>(R.id.icon_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val menu = list.supportFragmentManager.fragments.filterIsInstance<menu.MenuDialogFragment>().single()
        CardListBinding.bind(menu.requireView()).itemListContainer.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BroadcastPrepareActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
    }

    @Test
    fun thePrepareScreenStartsABroadcastThatItsPublishScreenPutsOnAir() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The owner's earlier broadcast is still on air; it ends first, as the prepare screen requires.
        runBlocking { repository.finishBroadcast("live0001", 0) }
        val prepare = Robolectric.buildActivity(BroadcastPrepareActivity::class.java,
            BroadcastPrepareActivity.createIntent(app, true)).setup().get()
        // Each row opens its sheet; what the owner enters there comes back to the screen when the sheet closes.
        fun <T : Fragment> sheet(row: Int, type: Class<T>): View {
            prepare.findViewById<View>(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return prepare.supportFragmentManager.fragments.filterIsInstance(type).single().requireView()
        }
        fun close(sheet: View) = sheet.findViewById<View>(R.id.backButton).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
        sheet(R.id.portrait_title_layout, BroadcastTitleBottomSheet::class.java).apply { findViewById<EditText>(R.id.title).setText("Evening talk") }.let(::close)
        val detail = sheet(R.id.portrait_description_layout, DetailBottomSheet::class.java)
        detail.findViewById<EditText>(R.id.description).setText("Songs and talk")
        // The detail sheet's video quality, picked in its dialog, is kept for the next broadcast too.
        assertEquals("Standard", detail.findViewById<TextView>(R.id.summaryText).text.toString())
        detail.findViewById<View>(R.id.videoQualityLayout).performClick()
        ShadowAlertDialog.getLatestAlertDialog().also { shadowOf(it).clickOnItem(0) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("High", detail.findViewById<TextView>(R.id.summaryText).text.toString())
        close(detail)
        sheet(R.id.portrait_platform_layout, PlatformBottomSheetFragment::class.java).apply { findViewById<View>(R.id.platformLimitedLayout).performClick() }.let(::close)
        ItemPresetBinding.bind(sheet(R.id.portrait_filter, VideoFilterSheet::class.java).findViewById(R.id.pink_preset)).icon.performClick()
        assertEquals("Evening talk", prepare.findViewById<TextView>(R.id.portrait_title).text.toString())
        prepare.findViewById<View>(R.id.portrait_start_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A first video broadcast asks for confirmation before it starts.
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        await("the publish screen started") { shadowOf(prepare).peekNextStartedActivity() != null }

        val publishIntent = shadowOf(prepare).nextStartedActivity
        val urlToken = publishIntent.getParcelableExtra<app.broadcast.Broadcast>("broadcast")!!.urlToken
        val publishClass = Class.forName(publishIntent.component!!.className).asSubclass(BroadcastActivity::class.java)
        Robolectric.buildActivity(publishClass, publishIntent).setup()
        await("the broadcast on air") { runBlocking { repository.getBroadcastByKey(urlToken) }.status == StatusKind.Streaming }
        val saved = runBlocking { repository.getBroadcastByKey(urlToken) }
        assertEquals(listOf("Evening talk", "Songs and talk"), listOf(saved.title, saved.description))
        assertEquals(CommentVisibility.Limited, saved.platform)
        assertEquals(true, saved.isPortrait)
        // The filter is kept for the owner's next broadcast.
        assertEquals(BeautyPreset.Pink, AppPreferences(app).getVideoFilterSetting().videoFilterType)
        assertEquals(StreamQuality.High, BroadcastSettingsViewModel(AppPreferences(app)).getSettings())
    }

    @Test
    fun aCancelledPermissionRequestShowsTheClosingDialogInsteadOfThePreview() {
        val app = RuntimeEnvironment.getApplication()
        val prepare = Robolectric.buildActivity(BroadcastPrepareActivity::class.java,
            BroadcastPrepareActivity.createIntent(app, true)).setup().get()
        // The request is interrupted: its result comes back with no grants.
        prepare.onRequestPermissionsResult(100, emptyArray(), IntArray(0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, prepare.findViewById<ViewGroup>(R.id.portrait_preview).childCount)
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
    }

    /** The publish screen of the reserved broadcast, opened by the intent the app builds for it, once it is on air (the live one finished first). */
    private fun openOnAir(): BroadcastActivity {
        runBlocking { repository.finishBroadcast("live0001", 0) }
        val intent = BroadcastActivity.createIntent(RuntimeEnvironment.getApplication(), runBlocking { repository.getBroadcastByKey("resv0002") })
        val publishClass = Class.forName(intent.component!!.className).asSubclass(BroadcastActivity::class.java)
        val publish = Robolectric.buildActivity(publishClass, intent).setup().get()
        await("the broadcast on air") { runBlocking { repository.getBroadcastByKey("resv0002") }.status == StatusKind.Streaming }
        return publish
    }

    @Test
    fun theOwnerStopsTheBroadcastAndGoesOnToEditItsArchive() {
        val publish = openOnAir()

        // Stop asks first; once the stand-in has finished the broadcast, the archive dialog leads to its editor.
        publish.findViewById<View>(R.id.portrait_close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the broadcast finished") { runBlocking { repository.getBroadcastByKey("resv0002") }.status == StatusKind.Completed }
        await("the archive dialog") { (ShadowDialog.getLatestDialog() as AlertDialog).let { it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE) != null } && publish.isFinishing.not() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BroadcastEditArchiveActivity::class.java.name, shadowOf(publish).nextStartedActivity.component?.className)
    }

    @Test
    fun aRecordingThatStoppedOnAirIsResumedByTheStatusCheck() {
        val app = RuntimeEnvironment.getApplication()
        val publish = openOnAir()

        // The server's recording of the broadcast stops; the screen's check every 30 seconds resumes it and says so.
        val row = server.state.table("broadcasts").rows.first { it.string("url_token") == "resv0002" }
        row["recording"] = false
        val message = publish.findViewById<TextView>(R.id.recording_restarted_message)
        await("the recording resumed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            message.text.toString() == app.getString(R.string.broadcast_recording_restarted)
        }
        assertEquals(true, row.bool("recording"))
    }

    @Test
    fun theOwnersScreenDropsCommentsFromSoftBannedViewers() {
        val app = RuntimeEnvironment.getApplication()
        server.state.table("stock_blocks").insert("stock_code" to "owner01", "block_user_id" to 3L)
        // The owner's fan club is loaded as the owner's pages load it; the publish screen reads its stock.
        val list = Robolectric.buildActivity(BroadcastListActivity::class.java, BroadcastIntentFactory().createBroadcastSettingsIntent(app)).setup().get()
        val owner = ViewModelProvider(list)[OwnerLorderioViewModel::class.java].also { it.loadLorderio() }
        await("the owner's fan club") { owner.getLorderio().stock.code == "owner01" }
        val publish = openOnAir()

        // A viewer's app joins the channel: the stock soft-banned user 3, so the owner's screen drops that comment.
        val (viewer, channel) = joinAs("viewer", "resv0002")
        runBlocking {
            viewer.sendMessage(channel, BroadcastRtmMessage.CommentOrTip(BroadcastRtmMessage.Account(3, "Banned"), "spam").toJson())
            viewer.sendMessage(channel, BroadcastRtmMessage.CommentOrTip(BroadcastRtmMessage.Account(1, "Fan One"), "Hello").toJson())
        }
        val comments = ViewModelProvider(publish)[BroadcastViewModel2::class.java].chatStore.items
        await("the fan's comment") { comments.any { it.body == "Hello" } }
        assertTrue(comments.none { it.body == "spam" })
        channel.leave(null)
        viewer.logout(null)
    }
}

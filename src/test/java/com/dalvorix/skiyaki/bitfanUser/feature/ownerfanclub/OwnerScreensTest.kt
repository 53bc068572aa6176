/*
 * Tests the owner's settings screens and the article list's row menu, reached through openOwnerTab
 * and openFromOwnerTab. Each test drives real dialogs, sheets and buttons on the main looper. It
 * then checks what the backend tables recorded: a channel keyword, the site's name, tip flag and
 * language, or an article's removal. One test empties the owner's feed_owner_code after the list
 * opens, so that the plus button's load fails and its error dialog shows.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.binding3.ProfileEditBinding
import app.common.res.StringRes
import app.locale.AppLanguage
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import app.tips.adapter.ArticleListAdapter
import ext.getLanguageName
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The owner's channel and site settings and the article list's row menu through the app's graph, opened from the owner tab of the seed's owner, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OwnerScreensTest {
    @get:Rule
    val server = BackendRule()

    @Test
    fun theChannelSettingSavesTheSpotifyKeywordAndShowsIt() {
        openOwnerTab()
        val activity = Robolectric.buildActivity(ChannelSettingActivity::class.java, ChannelSettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val label = activity.findViewById<TextView>(R.id.detailTitleId)
        // The seeded Spotify setting is inactive: its label is hidden.
        await("the settings") { label.visibility == View.GONE }

        // Tapping this area shows an AlertDialog whose EditText w0 takes the keyword, and its
        // positive button saves it.
        activity.findViewById<View>(R.id.spotify_area).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.w0).setText("aoi_music")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The label becomes visible with the keyword once the save returns.
        await("the saved keyword") { label.visibility == View.VISIBLE }

        assertEquals("aoi_music", label.text.toString())
        // The save writes the keyword to the row for stock_code owner01 and code spotify, and sets
        // hash_tag_status to active.
        val saved = server.state.table("channel_settings").find { it.string("stock_code") == "owner01" && it.string("code") == "spotify" }!!
        assertEquals("aoi_music", saved.string("keyword"))
        assertEquals("active", saved.string("hash_tag_status"))
    }

    @Test
    fun theSiteSettingsShowTheOwnersSiteAndSavingPostsTheChangesWithTheLanguagePickedInItsSheet() {
        // Sets the site's language to ja before opening, so the language sheet preselects
        // Japanese.
        server.state.table("lorderios").byId(1)!!["language"] = "ja"
        val activity = openFromOwnerTab(SiteSettingActivity::class.java) { it.coverImage }
        val screen = ProfileEditBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        await("the site") { screen.bioInput.text.toString().isNotEmpty() }
        // bioInput holds the site's name and nameInput its description, as the name and
        // description columns of the saved row show below.
        assertEquals("Owner One Fanclub", screen.bioInput.text.toString())
        assertEquals("Owner One's fan club", screen.nameInput.text.toString())
        assertEquals("owner01", screen.footerText3.text.toString())
        // Nothing changed yet: Save stays off.
        assertEquals(false, screen.saveButton.isEnabled)

        // The language sheet offers the languages with the site's own selected (Thai only to a site already on it).
        screen.labelText.performClick()
        lateinit var sheet: LanguageSettingFragment
        await("the language sheet") { activity.supportFragmentManager.fragments.filterIsInstance<LanguageSettingFragment>().singleOrNull()?.also { sheet = it }?.view != null }
        val spinner = sheet.requireView().findViewById<Spinner>(R.id.spinner)
        // The sheet offers four languages with the site's own selected.
        assertEquals(4, spinner.adapter.count)
        assertEquals(AppLanguage.Japanese, spinner.selectedItem)
        // setSelection takes the enum's ordinal as the adapter position, so it relies on the
        // spinner listing AppLanguage in ordinal order.
        spinner.setSelection(AppLanguage.Korean.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        // imageView confirms the sheet, which writes the picked language's name into labelText.
        sheet.requireView().findViewById<View>(R.id.imageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppLanguage.Korean.getLanguageName(activity), screen.labelText.text.toString())

        screen.bioInput.setText("Aoi's Room")
        // privacySwitch is saved as bitfan_tip_flag; together with the name edit it turns Save on.
        screen.privacySwitch.isChecked = true
        assertEquals(true, screen.saveButton.isEnabled)
        screen.saveButton.performClick()
        val lorderio = server.state.table("lorderios").find { it.string("stock_code") == "owner01" }!!
        // The wait reads the looked-up row's name until the save lands. The description stays as
        // loaded, and language becomes the Korean key.
        await("the saved site") { lorderio.string("name") == "Aoi's Room" }
        assertEquals("Owner One's fan club", lorderio.string("description"))
        assertEquals(true, lorderio.bool("bitfan_tip_flag"))
        assertEquals(AppLanguage.Korean.key, lorderio.string("language"))
    }

    @Test
    fun theArticleListsPlusButtonShowsTheErrorWhenTheFanClubFailsToLoad() {
        val activity = openFromOwnerTab(ArticleListContainerActivity::class.java) { it.firstItem.root }
        // The owner's fan club is gone by the time the plus button is tapped: its load fails.
        server.state.table("lorderios").find { it.string("stock_code") == "owner01" }!!["feed_owner_code"] = ""
        // Idling for a second lets the list's first loads run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Binds the container's layout as TabsBinding to reach the plus button, imageView2.
        app.binding3.TabsBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).imageView2.performClick()
        // Any showing dialog counts as the error here.
        await("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun theArticleListRowMenuCopiesSharesEditsAndDeletesTheRowsArticle() {
        val activity = openFromOwnerTab(ArticleListContainerActivity::class.java) { it.firstItem.root }
        // The list's page is set once the tabs are.
        await("the tabs") { activity.findViewById<TabLayout>(R.id.tabsTabLayout).tabCount > 0 }
        lateinit var page: OwnerArticleListFragment
        // Captures the page while waiting, and stops only once its list's adapter has items.
        await("the articles") {
            (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? OwnerArticleListFragment)?.also { page = it }
                ?.view?.findViewById<RecyclerView>(R.id.recyclerViewId)?.adapter?.itemCount?.let { it > 0 } == true
        }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewId)
        // Laying the list out makes child 0 exist, so its view holder can be reached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The first item backs child 0, the row whose menu every choice below opens.
        val article = (list.adapter as ArticleListAdapter).items.first()
        // Opens child 0's menu, taps the cell whose text is the given string resource through the
        // page's tapMenuCell, then idles so the action runs.
        val choose = { label: Int ->
            // The row's menu button takes one tap in a while.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            (list.getChildViewHolder(list.getChildAt(0)) as ArticleListAdapter.ArticleViewHolder).binding.imageView.performClick()
            page.tapMenuCell(activity.getString(label))
            shadowOf(Looper.getMainLooper()).idle()
        }

        choose(StringRes.copy)
        // Copy puts the article's content URL on the clipboard.
        assertEquals(article.contentUrl, activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        choose(StringRes.share)
        // Share starts a chooser that wraps a send intent whose EXTRA_TEXT is that URL.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(article.contentUrl, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        choose(StringRes.edit)
        assertEquals(ArticleEditorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Delete confirms with an AndroidX AlertDialog, unlike the framework dialog used by the
        // channel setting.
        choose(StringRes.delete)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the deleted article") { server.state.table("articles").byId(article.id) == null }
        assertNull(server.state.table("articles").byId(article.id))
    }
}

/*
 * Fills the shared sub-fragment hooks with YouTube values and runs the account link flow.
 * openLordeRio starts authorization, and the redirect intent comes back through onNewIntent to
 * handleAuthResponse. A success result is saved through settingsViewModel and an error is shown in
 * a dialog. When a save completes, the list reloads from articleViewModel. The other overrides
 * supply the icon, name, link label, colors, article kind and the linked check.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import app.analytics.AnalyticsEvents
import app.analytics.InstalledAppOpener
import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.fragment.app.viewModels
import article.ArticleStrings
import app.article3.SettingsViewModel
import app.ui.model.AuthSession
import dialog.MessageDialog
import app.article2.OwnerSnsLinks
import event.observeEvent
import util.observeNonNull
import app.article.ArticleKind
import app.common.res.ColorResources
import app.common.res.StringRes
import ui.hideKeyboard
import ui.showKeyboard
import app.account2.YoutubeAuthViewModel
import com.dalvorix.skiyaki.bitfanUser.R
import javax.inject.Inject

/**
 * YouTube tab of the owner lorderio screens; authorization results flow from the auth view model
 * into saved settings.
 */
internal class YoutubeFragment : OwnerLorderioSubFragmentBase() {

    companion object {
        fun newInstance(): YoutubeFragment = YoutubeFragment()
    }

    /**
     * This must be injected before observeViewModel runs, because that method subscribes to its
     * states.
     */
    @Inject
    lateinit var youtubeAuthViewModel: YoutubeAuthViewModel

    /**
     * The view model is scoped to this fragment and is created on first access.
     */
    private val settingsViewModel by viewModels<SettingsViewModel>()

    override fun observeViewModel() {
        super.observeViewModel()

        // The observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and are added again each time observeViewModel runs.
        youtubeAuthViewModel.successState.observeEvent(viewLifecycleOwner) { result ->
            settingsViewModel.saveSettings(result)
        }

        youtubeAuthViewModel.errorState.observeEvent(viewLifecycleOwner) {
            MessageDialog(requireActivity(), it).show()
        }

        // Every completion refreshes the link state and the list, so the list reflects the saved
        // link state.
        settingsViewModel.getCompleted().observeEvent(viewLifecycleOwner) {
            articleViewModel.loadLorderio()
        }

        settingsViewModel.getError().observeEvent(viewLifecycleOwner) { message ->
            showError(message)
        }

        // The loading flag drives the keyboard: shown when true, hidden when false.
        settingsViewModel.getLoading().observeNonNull(viewLifecycleOwner) { isLoading ->
            if (isLoading) showKeyboard() else hideKeyboard()
        }
    }

    override val headerIcon: Int = R.drawable.lorderio_youtube_icon

    /**
     * The linked state comes only from the youtube entry's connected flag.
     */
    override fun isLinked(ownerSnsLinks: OwnerSnsLinks): Boolean = ownerSnsLinks.youtube.connected

    override fun openLordeRio() {
        youtubeAuthViewModel.authorize(AuthSession.ArticleList)
    }

    override fun getLordeRioName(context: Context): String {
        return context.getString(ArticleStrings.youtube_title)
    }

    /**
     * This only opens the YouTube app. Linking is started separately, by openLordeRio.
     */
    override fun onOpenButtonClicked() {
        InstalledAppOpener.openYoutube(requireActivity())
    }

    override fun getLinkText(context: Context): String {
        return context.getString(StringRes.youtube_link_label)
    }

    override val articleSource: ArticleKind = ArticleKind.Youtube

    fun onTabSelected(selected: Boolean) {
        AnalyticsEvents.logArticleYoutubeListView()
    }

    /**
     * The intent goes to the base class first and then to the auth view model, which reads the
     * authorization response from it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        youtubeAuthViewModel.handleAuthResponse(intent)
    }

    @ColorRes
    override val backgroundColor: Int = ColorResources.youtube_header

    @ColorRes
    override val rippleColor: Int = ColorResources.youtube_footer
}

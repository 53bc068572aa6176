package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import app.analytics.AnalyticsEvents
import app.analytics.InstalledAppOpener
import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import article.ArticleLayouts
import article.ArticleStrings
import app.article3.SettingsViewModel
import auth.AuthSession
import dialog.MessageDialog
import app.article2.OwnerSnsLinks
import event.observeEvent
import extension.observeNonNull
import app.article.ArticleKind
import app.common.res.ColorResources
import app.common.res.StringRes
import ui.hideKeyboard
import ui.showKeyboard
import app.account2.YoutubeAuthViewModel
import javax.inject.Inject

/**
 * YouTube tab of the owner lorderio screens; authorization results flow from the auth view model
 * into saved settings.
 */
internal class YoutubeFragment : OwnerLorderioSubFragmentBase() {

    companion object {
        fun newInstance(): YoutubeFragment = YoutubeFragment()
    }

    @Inject
    lateinit var youtubeAuthViewModel: YoutubeAuthViewModel

    private val settingsViewModel by viewModels<SettingsViewModel>()

    override fun observeViewModel() {
        super.observeViewModel()

        // A successful authorization is persisted at once through the settings view model.
        youtubeAuthViewModel.successState.observeEvent(viewLifecycleOwner) { result ->
            settingsViewModel.saveSettings(result)
        }

        youtubeAuthViewModel.errorState.observeEvent(viewLifecycleOwner) {
            MessageDialog(requireActivity(), it).show()
        }

        // Every loading event refreshes the list, whatever its value, so the list reflects the
        // saved link state.
        settingsViewModel.loading.observeEvent(viewLifecycleOwner) {
            getListController().refresh()
        }

        settingsViewModel.error.observeEvent(viewLifecycleOwner) { message ->
            showError(message)
        }

        // The completed flag drives the keyboard: shown when true, hidden when false.
        settingsViewModel.completed.observeNonNull(viewLifecycleOwner) { isCompleted ->
            if (isCompleted) showKeyboard() else hideKeyboard()
        }
    }

    @LayoutRes
    override fun getLayoutId(): Int = ArticleLayouts.fragment_youtube

    /**
     * Link state comes only from the YouTube entry of the owner's SNS links.
     */
    override fun hasYoutubeLink(ownerSnsLinks: OwnerSnsLinks): Boolean = ownerSnsLinks.youtube.isLinked

    override fun onAuthorizeClicked() {
        youtubeAuthViewModel.authorize(AuthSession.ArticleList)
    }

    override fun getTitle(context: Context): String {
        return context.getString(ArticleStrings.youtube_title)
    }

    override fun openYoutubeApp() {
        InstalledAppOpener.openYoutube(Y1())
    }

    override fun getLinkLabel(context: Context): String {
        return context.getString(StringRes.youtube_link_label)
    }

    override val articleKind: ArticleKind = ArticleKind.Youtube

    /**
     * Logs the view on every call, including when the tab is deselected.
     */
    override fun onTabSelected(selected: Boolean) {
        AnalyticsEvents.logArticleYoutubeListView()
    }

    override fun onAuthResponse(intent: Intent) {
        // The base handling runs before the auth view model parses the response.
        super.onAuthResponse(intent)
        youtubeAuthViewModel.handleAuthResponse(intent)
    }

    @ColorRes
    override fun getHeaderResId(): Int = ColorResources.youtube_header

    @ColorRes
    override fun getFooterResId(): Int = ColorResources.youtube_footer
}

/*
 * Shows the settings list and sends each row's tap to another screen, a web dialog, a browser tab
 * or a logout flow. The SettingsController is built in onViewCreated from a fixed list of
 * callbacks. It is then filled from the injected user's language, region, name and account state,
 * and later values from userEvent update the same controller in place. UserSettingViewModel is
 * scoped to this fragment: it picks the logout case and is refreshed on each resume.
 * UserSettingsViewModel is shared with the host activity and performs the logout itself.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.account.api.OwnerLorderioState
import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import app.analytics.ShareUrlBuilder
import app.article.format.DialogUtils
import app.article.format.hideKeyboard
import app.article.format.openUrlInFragment
import app.article.format.replaceFragment
import app.article.format.setClickAction
import app.article.format.showMessageDialog
import app.article.format.showKeyboard
import app.common.delegate.autoCleared
import app.common.event.observe
import app.common.res.R as CommonR
import app.common.util.observeNonNull
import app.core.LanguagePreferences
import app.dialogs.WebDialogFragment
import app.intents.HomeIntentFactory
import app.intents.LiveIntents
import app.location.toRegion
import app.multiaccount.ui.LogoutDialogFragment
import app.multiaccount.ui.MultiAccountBottomSheet
import app.settings.R
import app.settings.SettingsController
import app.settings.UserSettingsViewModel
import com.dalvorix.skiyaki.bitfanUser.feature.setting.databinding.SettingTopFragmentBinding
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.dialogs.ConfirmDeleteDialog
import ui.dialogs.ConfirmPairDialog

@AndroidEntryPoint
class SettingTopFragment : HiltLayoutSettingFragment(R.layout.setting_top_fragment) {
    @Inject
    lateinit var galvaTroDirections: LiveIntents

    @Inject
    lateinit var userAppModel: OwnerLorderioState

    @Inject
    lateinit var languageUtil: LanguagePreferences

    @Inject
    lateinit var navigator: HomeIntentFactory

    private var binding: SettingTopFragmentBinding by autoCleared(this)
    /**
     * lateinit, so every method that touches it, including bindUserState, relies on
     * buildRecyclerViewAdapter having run in onViewCreated first.
     */
    private lateinit var settingTopAdapter: SettingsController
    /**
     * Activity-scoped, so the logout runs on the instance shared with the host activity and its
     * other fragments.
     */
    private val settingViewModel: UserSettingsViewModel by activityViewModels()
    private val userViewModel: UserSettingViewModel by viewModels()

    // 設定リストのアダプターを生成する
    private fun buildRecyclerViewAdapter() {
        // Callbacks are passed by position, so their order must match the controller's parameters;
        // reordering them wires a row to the wrong action.
        settingTopAdapter = SettingsController(
            { openFirstScreen() },
            { openSecondScreen() },
            { openAccountScreen() },
            { openAccountDetails() },
            { openMuteSettings() },
            { openNotificationSettings() },
            { openGalvaTroSettings() },
            { confirmLogout() },
            { showAboutDialog() },
            { showPrivacyDialog() },
            { showTermsDialog() },
            { showLicenseDialog() },
            { showCreditsDialog() },
            { openAnnouncements() },
            { handleUserAction() },
            "5.15.1",
            { showHelpDialog() }
        )
    }

    //個人トークへの遷移
    private fun openGalvaTroSettings() {
        // Builds the intent from the injected LiveIntents and starts a new activity instead of
        // replacing a fragment.
        galvaTroDirections.createLiveIntent(this.requireContext()).also {
            startActivity(it)
        }
    }

    private fun openFirstScreen() {
        // Swaps this fragment for the email settings screen; the next three methods do the same
        // with their own fragments.
        replaceFragment(EmailSettingFragment.create())
    }

    private fun openSecondScreen() {
        replaceFragment(SettingFragmentInjectable.newInstance())
    }

    private fun openAccountScreen() {
        replaceFragment(SettingFragment2.newInstance())
    }

    private fun openAccountDetails() {
        replaceFragment(SettingLanguageFragment.create())
    }

    // ミュート設定画面へ遷移する
    private fun openMuteSettings() {
        val intent = SettingMuteActivity.createIntent(this.requireContext())
        startActivity(intent)
    }

    // 通知設定画面を開く
    private fun openNotificationSettings() {
        val intent = SettingNotificationActivity.createIntent(this.requireContext())
        startActivity(intent)
    }

    private fun openAnnouncements() {
        // Shown through DialogUtils over this fragment rather than replacing it.
        DialogUtils.navigateToFragment(MultiAccountBottomSheet.newInstance(), this)
    }

    // ログアウトする
    private fun logoutCurrentUser() {
        // Goes through the activity-scoped view model and is only reached after the user confirms
        // ConfirmDeleteDialog.
        settingViewModel.logout()
    }

    // ログアウト対象に応じて確認ダイアログを表示する
    private fun handleUserAction() {
        // Reads the injected user at tap time, not the value read in onViewCreated, so later
        // changes to it are seen.
        val user = userAppModel.user
        // The when is exhaustive over the sealed LogoutTarget, so adding a case there stops
        // compilation here until it is handled.
        when (val target = userViewModel.logoutTargetFor(user)) {
            LogoutTarget.SingleUserLogout -> {
                // Logout runs only from the dialog's confirm callback; dismissing the dialog does
                // nothing.
                ConfirmDeleteDialog(requireActivity()) {
                    logoutCurrentUser()
                }.show()
            }
            is LogoutTarget.MultipleUserLogout -> {
                // With several related users, the dialog fragment takes over and receives the
                // chosen user and whether to show the caution text.
                DialogUtils.navigateToFragment(
                    LogoutDialogFragment.newInstance(target.user, target.isShowCautionMessage),
                    this
                )
            }
        }
    }

    private fun confirmLogout() {
        // Confirming this dialog opens the help page in a custom tab; nothing is logged out here.
        ConfirmPairDialog(requireActivity()) {
            shareApp()
        }.show()
    }

    // ヘルプページをブラウザで開く
    private fun shareApp() {
        // The URL is built from the context, so this needs the fragment attached, because
        // requireContext throws otherwise.
        BrowserOpener.openCustomTab(requireContext(), ShareUrlBuilder.getHelpUrl(requireContext()))
    }

    private fun showAboutDialog() {
        // Each dialog method logs its analytics event before showing and has a fixed title and URL
        // pair; for example, this one pairs about_title with the privacy URL.
        AnalyticsEvents.logTermView()
        val title = getString(CommonR.string.about_title)
        val url = ShareUrlBuilder.getPrivacyUrl(requireContext())
        // Shown on the parent fragment manager, so the dialog belongs to the host and not to this
        // fragment's children.
        WebDialogFragment.newInstance(title, url).show(parentFragmentManager, null)
    }

    private fun showHelpDialog() {
        AnalyticsEvents.logDeleteAccountView()
        val title = getString(R.string.help_title)
        val url = ShareUrlBuilder.getCommunityUrl(requireContext())
        // The extra true argument is the only difference from the other dialog methods' calls.
        WebDialogFragment.newInstance(title, url, true).show(parentFragmentManager, null)
    }

    private fun showPrivacyDialog() {
        AnalyticsEvents.logPrivacyView()
        val title = getString(R.string.privacy_title)
        val url = ShareUrlBuilder.getFeedbackUrl(requireContext())
        WebDialogFragment.newInstance(title, url).show(parentFragmentManager, null)
    }

    private fun showTermsDialog() {
        AnalyticsEvents.logSctView()
        val title = getString(R.string.terms_title)
        val url = ShareUrlBuilder.getContactUrl(requireContext())
        WebDialogFragment.newInstance(title, url).show(parentFragmentManager, null)
    }

    private fun showLicenseDialog() {
        AnalyticsEvents.logQuestionView()
        val title = getString(R.string.license_title)
        val url = ShareUrlBuilder.getDefaultUrl(requireContext())
        WebDialogFragment.newInstance(title, url).show(parentFragmentManager, null)
    }

    private fun showCreditsDialog() {
        AnalyticsEvents.logContactView()
        val title = getString(R.string.credits_title)
        val url = ShareUrlBuilder.getNoticeUrl(requireContext())
        WebDialogFragment.newInstance(title, url).show(parentFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is discarded; the view comes from the binding instead of the layout
        // id given to the constructor.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SettingTopFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from the screens opened here; the list
        // is re-bound whenever userEvent then delivers a value.
        userViewModel.refreshUser()
        AnalyticsEvents.logSettingView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before buildSettingsModels and the observers below, since both use the
        // lateinit adapter.
        buildRecyclerViewAdapter()

        val user = userAppModel.user
        // Initial rows come from the injected user; bindUserState later updates region, name and
        // footer but never the account-allowed flag.
        settingTopAdapter.buildSettingsModels(
            languageUtil.isJapanese(),
            user.toRegion(),
            user.lorderio.hasName(),
            userViewModel.isAccountAllowed(user)
        )
        binding.list.setAdapter(settingTopAdapter)

        binding.headerBack.setClickAction { onHeaderBackClicked(it) }
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
        // registered twice when the view is recreated.
        userViewModel.userEvent.observeNonNull(viewLifecycleOwner, ::bindUserState)
        userViewModel.errorEvent.observe(viewLifecycleOwner) { showMessageDialog(this, it.toString()) }
        // A true value from loadingEvent shows the keyboard and false hides it.
        userViewModel.loadingEvent.observeNonNull(viewLifecycleOwner, ::onNotificationToggled)
    }

    private fun onHeaderBackClicked(view: View) {
        // Finishes the whole host activity instead of popping back a screen; the ?. skips the call
        // when the fragment is detached.
        activity?.finish()
    }

    private fun bindUserState(state: Pair<User, Boolean>) {
        // The first value is the refreshed user; the second decides, together with the language,
        // whether the footer shows the logout notice.
        val (user, isShowingLogoutNotice) = state
        settingTopAdapter.updateIdentification(user.toRegion())
        settingTopAdapter.updateSite(user.lorderio.hasName())
        settingTopAdapter.updateFooter(languageUtil.isJapanese(), isShowingLogoutNotice)
    }

    private fun openUrl(url: String) {
        openUrlInFragment(this, url)
    }

    private fun onNotificationToggled(isEnabled: Boolean) {
        if (isEnabled) showKeyboard(this) else hideKeyboard(this)
    }

    companion object {
        fun create(): SettingTopFragment {
            return SettingTopFragment()
        }
    }
}

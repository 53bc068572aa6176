/*
 * Builds the owner's management top screen. On view creation it passes the signed-in owner code to
 * OwnerLorderioViewModel, subscribes to that view model's state and events, wires the click
 * handlers and labels the menu rows. Data is requested only through reload() or refresh(). Each
 * resultState emission redraws the cover, icon, counts, SNS icons, callout and the set of visible
 * menu rows, all read from viewModel.ownerLorderio and the ApiResult. Most clicks start activities
 * or show fragments through the injected intent factories and DialogUtils, while the group-chat
 * row waits for the view model's followState event to pick its intent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.account.api.UserAppModel
import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import analytics.ShareIntentFactory
import app.analytics.ShareUrlBuilder
import app.article.format.DialogUtils
import app.article.format.getDisclosureLabel
import app.article.format.disclosureLabel
import app.article.format.hideKeyboard
import app.article.format.loadImageOrEmptyAlt
import app.article.format.loadImageWithDefaultPlaceholder
import app.article.format.screenBounds
import app.article.format.setClickAction
import app.article.format.showKeyboard
import app.article3.ArticleEditViewModel
import app.article3.LorderioAction
import app.article3.LorderioFragmentLauncher
import app.article3.FragmentInjectionBase
import app.article3.OwnerStrings
import app.article3.Refreshable
import app.article3.ShareSheetBuilder
import app.common.res.ColorResources
import app.common.res.StringRes
import app.delegate.viewBindingStartScope
import app.dialogs.PlainDialog
import event.observeEvent
import follow.FollowListType
import app.intents.BroadcastIntents
import app.intents.GroupChatIntents
import app.intents.LiveIntents
import app.intents.OwnerIntents
import app.intents.VideoIntents
import app.logging.Logger
import app.sns.GarreZa
import app.garreza.FeedPeriodBottomSheetFragment
import app.garreza.FollowerListFragment
import app.garreza.GarreZaListBottomSheetFragment
import app.snslink.AccountSelectionHandler
import app.common.util.formatWithSeparators
import app.common.util.observeNonNull
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.databinding.OwnerTopFragmentBinding
import com.dalvorix.skiyaki.bitfanUser.shared.feature.fanclublist.GarreZaListIconLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import menu.ActionKind
import menu.ActionListener
import profile.attributes.ScreenType

@AndroidEntryPoint
class OwnerTopFragment : FragmentInjectionBase(), Refreshable, ActionListener {
    override fun getScreenType(): ScreenType = ScreenType.Owner

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes. It holds
     * ownerLorderio and memberList, which every bind method below reads rather than the ApiResult
     * alone.
     */
    private val viewModel: OwnerLorderioViewModel by viewModels()
    /**
     * A second fragment-scoped view model; this fragment only observes its editor and saved events
     * to open the editor and publish screens.
     */
    private val articleEditViewModel: ArticleEditViewModel by viewModels()

    /**
     * Supplies the owner code used for loading, the site link and the tip and follower lists, plus
     * the selected owner code sent with screen analytics.
     */
    @Inject
    lateinit var userAppModel: UserAppModel

    @Inject
    lateinit var addArticleBottomSheet: LorderioFragmentLauncher

    @Inject
    lateinit var groupChatDirections: GroupChatIntents

    @Inject
    lateinit var lorderioDirections: OwnerIntents

    @Inject
    lateinit var broadcastDirections: BroadcastIntents

    @Inject
    lateinit var galvaTroDirections: LiveIntents

    @Inject
    lateinit var noticeDirections: VideoIntents

    /**
     * Assigned in onCreateView; every later access assumes the view exists, so bindings must not
     * be touched before onCreateView.
     */
    private var binding by viewBindingStartScope<OwnerTopFragmentBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OwnerTopFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        //set owner code
        viewModel.updateFeedOwnerCode(userAppModel.getOwnerCode())

        // The owner code is already in the view model at this point, but nothing loads until
        // reload() runs. Observers use viewLifecycleOwner, so they detach with the view and are
        // registered again for a recreated view.
        observeViewModels()
        setupClickListeners()

        // Set menu item labels
        binding.apply {
            // Fixed labels come from string resources. The fifth and tenth rows hide their
            // dividers because they are the last entries of their section lists in
            // bindMessageVisibility.
            secondPageTextItem.textView.text = getString(OwnerStrings.management_section_title)
            firstItem.subtitleView.text = getString(OwnerStrings.article_list_label)
            thirdItem.subtitleView.text = getString(OwnerStrings.broadcast_label)
            sixthItem.subtitleView.text = getString(OwnerStrings.personal_talk_label)
            seventhItem.subtitleView.text = getString(OwnerStrings.site_setting_label)
            fourthItem.subtitleView.text = getString(OwnerStrings.course_setting_label)
            secondItem.subtitleView.text = getString(OwnerStrings.channel_setting_label)
            eighthItem.subtitleView.text = getString(OwnerStrings.sns_link_label)
            ninthItem.subtitleView.text = getString(OwnerStrings.tip_history_label)
            fifthItem.subtitleView.text = getString(StringRes.group_chat_label)
            fifthItem.dividerView.visibility = View.GONE
            secondPageTextItem.textView.text = getString(OwnerStrings.management_section_title)
            pageTextItem.textView.text = getString(OwnerStrings.identification_section_title)
            tenthItem.subtitleView.text = getString(OwnerStrings.identification_label)
            tenthItem.dividerView.visibility = View.GONE
        }
    }

    /**
     * Returning true marks back as handled. finishAndRemoveTask also drops the task from the
     * recents list, not just this activity.
     */
    override fun onBackPressed(): Boolean {
        // 画面終了する
        activity?.finishAndRemoveTask()
        return true
    }

    /**
     * Passes false for both flags, so it loads only when canReload() and t0() are both true.
     */
    override fun refresh() {
        reload(false, false)
    }

    /**
     * Called with flags by the host and by refresh(); each call that passes the guards starts one
     * load and one analytics log.
     */
    override fun reload(
        isVisibleAction: Boolean,
        isDeeplinkAction: Boolean,
    ) {
        // The first guard always applies, even for visible actions.
        if (!canReload()) {
            return
        }
        // A visible action skips the t0() check: reload(true, false) loads even when t0() is
        // false, while reload(false, false) stops there.
        if (!t0() && !isVisibleAction) {
            return
        }

        // The result arrives later through resultState and is drawn by the observer in
        // observeViewModels, not here.
        viewModel.loadLorderioData()

        // Logged when a load is requested, before any result or error is known.
        AnalyticsEvents.logManageSiteView()
    }

    /**
     * Handles the action kinds listed in the when below; any other kind falls through the when and
     * does nothing.
     */
    override fun onAction(
        actionKind: ActionKind,
        args: Parcelable?,
    ) {
        when (actionKind) {
            LorderioAction.OpenBrowser -> {
                // ブラウザで開く
                BrowserOpener.openCustomTab(
                    requireContext(),
                    ShareUrlBuilder.getTosUrl(requireContext()),
                )
            }

            LorderioAction.LorderioShare -> {
                // ファンクラブ共有
                val ownerLorderio = viewModel.ownerLorderio
                // Builds the share link from the currently held stock, so it reflects the last
                // loaded data.
                val url = ownerLorderio.stock.getShareUrl()
                startActivity(ShareIntentFactory.createIntent(url))
            }
        }
    }

    /**
     * Each observer is tied to the view lifecycle. The resultState branch draws the screen only
     * when the stock is active; otherwise it shows a plain dialog instead. In both branches it
     * then logs a detail screen view with the feed owner code, name and selected owner code.
     */
    private fun observeViewModels() {
        // Observe lorderio result state
        observeNonNull(viewModel.resultState, viewLifecycleOwner) { apiResult ->
            if (viewModel.ownerLorderio.stock.isActive()) {
                // Apply all bindings for the lorderio data
                applyLorderio(apiResult)
            } else {
                PlainDialog(requireActivity()).show()
            }

            // Read fresh on every emission, so the analytics user id follows any owner selection
            // change between loads.
            val selectOwnerCode = userAppModel.getSelectOwnerCode()
            AnalyticsEvents.logScreenViewDetail(
                ScreenType.Owner,
                viewModel.ownerLorderio.feedOwnerCode,
                viewModel.ownerLorderio.name,
                userId = selectOwnerCode,
            )
        }

        // Fires after checkGroupChat() from the fifth row. true opens the group-chat settings list
        // with the default arguments; false opens the same list with the extra true argument.
        observeEvent(viewModel.followState, viewLifecycleOwner) {
            val isFollow = it

            if (isFollow) {
                startActivity(groupChatDirections.createGroupChatSettingListIntent(requireContext()))
            } else {
                startActivity(
                    groupChatDirections.createGroupChatSettingListIntent(
                        requireContext(),
                        true
                    )
                )
            }
        }

        // Observe loading state
        observeNonNull(viewModel.loadingState, viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                this@OwnerTopFragment.showKeyboard()
            } else {
                this@OwnerTopFragment.hideKeyboard()
            }
        }

        // Observe error state
        observeEvent(viewModel.errorState, viewLifecycleOwner) { error ->
            this@OwnerTopFragment.showError(error) {
                // The retry action reloads lorderio data directly, without going through reload()'s
                // guards or analytics.
                viewModel.loadLorderioData()
            }
        }

        // Observe editor response
        observeEvent(articleEditViewModel.editor, viewLifecycleOwner) { articleEditorResponseModel ->
            startActivity(ArticleEditorActivity.newIntent(requireContext(), articleEditorResponseModel))
        }

        // Observe saved
        observeEvent(articleEditViewModel.saved, viewLifecycleOwner) {
            startActivity(
                SnsPublishActivity.newIntent(
                    requireContext(),
                )
            )
        }
    }

    /**
     * Runs on each resultState emission while the stock is active, so every bind method must
     * overwrite or hide what a previous emission set.
     */
    private fun applyLorderio(apiResult: OwnerLorderioViewModel.ApiResult) {
        val isLite = viewModel.ownerLorderio.isSubOwner
        // True for anyone who is not a sub-owner. This flag is what the bind methods receive as
        // isSystemOwnerOrStaff.
        val isLite1 = !isLite

        // UI表示の処理
        bindCoverAndIcon(isLite1)
        // Also decides which headers and menu rows are visible, including the tip, follower and
        // paid headers whose counts are set on the next line.
        bindMessageVisibility(isLite1)
        bindSummaryCounts(isLite1, apiResult)
        bindSnsAccounts()
        bindCallout(apiResult)
    }

    /**
     * Writes counts only for non-sub-owners. For sub-owners the texts keep any earlier values, but
     * bindMessageVisibility hides the tip and follower headers that hold them.
     */
    private fun bindSummaryCounts(
        isSystemOwnerOrStaff: Boolean,
        apiResult: OwnerLorderioViewModel.ApiResult,
    ) {
        if (isSystemOwnerOrStaff) {
            binding.apply {
                // Mapping: linkText shows the tip count, subtitleText the follower count and
                // nameText the paid member count.
                linkText.text = formatWithSeparators(apiResult.tipCount)
                subtitleText.text = formatWithSeparators(apiResult.followerCount)
                nameText.text = formatWithSeparators(apiResult.paidMemberCount)
            }
        }
    }

    /**
     * The cover image comes from stockSummary and the icon from stockCategoryName. A camera hint
     * appears only when the viewer is a non-sub-owner and the value is empty: an owner with an
     * empty stockSummary sees the cover hint and recommended size, while a sub-owner with the same
     * data sees neither.
     */
    private fun bindCoverAndIcon(isSystemOwnerOrStaff: Boolean) {
        // カバー画像
        binding.coverImage.loadImageWithDefaultPlaceholder(
            viewModel.ownerLorderio.stockSummary,
            viewLifecycleOwner
        )
        binding.coverCameraIcon.visibility =
            if (isSystemOwnerOrStaff && viewModel.ownerLorderio.stockSummary.isEmpty()) View.VISIBLE else View.GONE
        // Copies the cover camera icon's visibility just set above, so it must stay after that
        // assignment.
        binding.recommendedSize.visibility =
            if (binding.coverCameraIcon.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        // アイコン画像
        binding.iconImage.loadImageOrEmptyAlt(
            viewModel.ownerLorderio.stockCategoryName,
            viewLifecycleOwner
        )
        binding.ownerCameraIcon.visibility =
            if (isSystemOwnerOrStaff && viewModel.ownerLorderio.stockCategoryName.isEmpty()) View.VISIBLE else View.GONE

        // サイト名
        binding.hintText.text = viewModel.ownerLorderio.name
    }

    /**
     * Hides the callout unless getCallout() reports it visible. A null notice title leaves the
     * text empty.
     */
    private fun bindCallout(result: OwnerLorderioViewModel.ApiResult) {
        val isVisible = result.getCallout().isVisible()
        binding.calloutLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.titleText.text = result.getCallout().notice?.title
    }

    /**
     * Icons come from viewModel.memberList, not from the ApiResult.
     */
    private fun bindSnsAccounts() {
        // SNSアカウント一覧を取得
        val accounts = viewModel.memberList

        // SNSアカウントの有無で表示を切り替え
        binding.garreZaListIconLayout.visibility = if (accounts.isNotEmpty()) View.VISIBLE else View.GONE

        // clearAccounts() runs before the empty check, so a reload that returns no accounts
        // removes icons left from an earlier load.
        binding.garreZaListIconLayout.apply {
            // SNSアカウントのビューを初期化
            clearAccounts()

            // SNSアカウントがない場合は処理を終了
            if (accounts.isEmpty()) return

            // SNSアカウントのアイコンを表示
            setHorizontalGravity(Gravity.CENTER)

            // The listener is replaced on each bind, so clicks always use the current view model
            // values.
            setOnClickItemListener(
                object : GarreZaListIconLayout.OnClickItemListener {
                    override fun onAccountClick(garreZa: GarreZa) {
                        Logger.d("onClickIcon: ${garreZa.getName()}")
                        // Each icon opens its own account through AccountSelectionHandler using
                        // the hosting activity.
                        AccountSelectionHandler.open(requireActivity(), garreZa)
                    }

                    // The add or read-more item opens the full account list bottom sheet for the
                    // view model's feed owner code.
                    override fun onAddClick() {
                        Logger.d("onClickReadMore")

                        // SNSアカウント一覧画面へ遷移
                        DialogUtils.navigateToFragment(
                            GarreZaListBottomSheetFragment.newInstance(
                                viewModel.feedOwnerCode,
                            ),
                            this@OwnerTopFragment,
                        )
                    }
                },
            )
            // Set after the listener so the created icons can report clicks.
            setAccounts(accounts)
        }
    }

    /**
     * Controls the unpublished banner, the row notices, and header and row visibility. A section
     * header is shown whenever at least one of its rows is shown.
     */
    private fun bindMessageVisibility(isSystemOwnerOrStaff: Boolean) {
        binding.apply {
            // 公開状態メッセージ
            val visible = !viewModel.ownerLorderio.isPublished()
            // Shown only while the lorderio is unpublished.
            publicMessage.visibility = if (visible) View.VISIBLE else View.GONE
            // Label text and background are set only while the message is visible. A published
            // lorderio keeps the old text, hidden.
            if (publicMessage.visibility == View.VISIBLE) {
                // 非公開の場合はメッセージを表示
                publicMessage.text = viewModel.ownerLorderio.getDisclosureLabel(requireContext())
                // Banner text and colour both come from the lorderio's disclosure state, so they
                // always change together.
                publicMessage.setBackgroundColor(requireContext().getColor(viewModel.ownerLorderio.disclosureLabel))
            }

            // 配信の項目のメッセージ
            thirdItem.titleView.visibility = if (viewModel.canManageLorderio()) View.VISIBLE else View.GONE
            // The broadcast notice text and colour are set only when canManageLorderio() is true;
            // otherwise the message is just hidden.
            if (viewModel.canManageLorderio()) {
                // The broadcast row's notice text is set only when canManageLorderio() is true;
                // otherwise it is only hidden.
                thirdItem.titleView.text = getString(OwnerStrings.broadcast_notice)
                thirdItem.titleView.setTextColor(requireContext().getColor(ColorResources.notice_text))
            }

            // サイト設定の項目のメッセージ
            seventhItem.titleView.text = if (viewModel.ownerLorderio.isPublished()) "" else getString(StringRes.unpublished_notice)

            // The paid header, divider and the site, course and channel items show only for
            // non-sub-owners whose lorderio has stock disabled. With stock enabled, even the owner
            // does not see them.
            val showStockItems = viewModel.ownerLorderio.isStockEnabled.not() && isSystemOwnerOrStaff

            // tagLayout is visible if any of its headers is. For a sub-owner all four flags are
            // false, so the whole counts block is gone.
            listOf(tagLayout to listOf(tipLayout to isSystemOwnerOrStaff, followerLayout to isSystemOwnerOrStaff, paidLayout to showStockItems, dividerView to showStockItems)).forEach { (parent, items) ->
                setItemVisible(parent, items.any { it.second })
                items.forEach { (item, isVisible) -> setItemVisible(item, isVisible) }
            }

            // For a sub-owner, the management section keeps the article, broadcast, personal talk
            // and group chat rows. The identification section has only tenthItem, so when
            // ajustWithdrawalAllowed is true or the viewer is a sub-owner, its header disappears
            // too.
            listOf(
                secondPageTextItem to listOf(
                    firstItem to true,
                    thirdItem to true,
                    sixthItem to true,
                    seventhItem to showStockItems,
                    fourthItem to showStockItems,
                    secondItem to showStockItems,
                    eighthItem to isSystemOwnerOrStaff,
                    ninthItem to isSystemOwnerOrStaff,
                    fifthItem to true
                ),
                pageTextItem to listOf(
                    tenthItem to (isSystemOwnerOrStaff && viewModel.ownerLorderio.ajustWithdrawalAllowed.not())
                )
            ).forEach { (parent, items) ->
                setItemVisible(parent, items.any { it.second })
                items.forEach { (item, isVisible) -> setItemVisible(item, isVisible) }
            }
        }
    }

    /**
     * Accepts both raw views and included row bindings, because the visibility lists mix them. Any
     * other type is ignored.
     */
    private fun setItemVisible(view: Any, isVisible: Boolean) {
        when (view) {
            is View -> view.visibility = if (isVisible) View.VISIBLE else View.GONE
            is ViewBinding -> view.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Registered once per view. Handlers read viewModel.ownerLorderio at click time, so they use
     * whatever was last loaded.
     */
    private fun setupClickListeners() {
        binding.apply {
            // メニューボタン
            menuButton.setClickAction {
                // The share sheet is positioned from the menu button's on-screen bounds.
                DialogUtils.navigateToFragment(
                    ShareSheetBuilder.buildShareSheet(requireContext(), menuButton.screenBounds),
                    this@OwnerTopFragment
                )
            }

            // カバー画像
            coverImage.setClickAction {
                // The cover and icon clicks act only for non-sub-owners, the same viewers who can
                // see the camera hints.
                if (viewModel.ownerLorderio.isSubOwner.not()) {
                    // サブオーナー以外の場合のみ設定画面に遷移
                    startActivity(SiteSettingActivity.createIntent(requireContext()))
                }
            }

            // アイコン画像
            iconImage.setClickAction {
                if (viewModel.ownerLorderio.isSubOwner.not()) {
                    // サブオーナー以外の場合のみ設定画面に遷移
                    startActivity(SiteSettingActivity.createIntent(requireContext()))
                }
            }

            // サイトを見るボタン
            showSiteButton.setClickAction {
                // Opens the public site for the signed-in owner's own code.
                startActivity(lorderioDirections.createOwnerIntent(requireContext(), userAppModel.getOwnerCode()))
            }

            // チップヘッダー
            tipLayout.setClickAction {
                // Opens the period bottom sheet for the owner's tip feed, passing true as the
                // second argument.
                DialogUtils.navigateToFragment(
                    FeedPeriodBottomSheetFragment.newInstance(
                        userAppModel.getOwnerCode(),
                        true,
                    ),
                    this@OwnerTopFragment,
                )
            }

            // フォロワーヘッダー: フォロワー一覧画面に遷移
            followerLayout.setClickAction {
                // When stock is enabled, it opens the owner's follower list. Otherwise it opens
                // the general follow list of type All.
                if (viewModel.ownerLorderio.isStockEnabled) {
                    DialogUtils.navigateToFragment(
                        FollowerListFragment.newInstance(
                            userAppModel.getOwnerCode(),
                            true,
                            true,
                        ),
                        this@OwnerTopFragment,
                    )
                } else {
                    DialogUtils.navigateToFragment(
                        FollowListFragment.newInstance(
                            FollowListType.All,
                        ),
                        this@OwnerTopFragment,
                    )
                }
            }

            // 有料ヘッダー- 有料フォロワー一覧画面
            paidLayout.setClickAction {
                // The paid header is visible only when stock is disabled for a non-sub-owner, and
                // it always opens the Paid follow list.
                DialogUtils.navigateToFragment(
                    FollowListFragment.newInstance(
                        FollowListType.Paid,
                    ),
                    this@OwnerTopFragment,
                )
            }

            // 記事の管理
            firstItem.root.setClickAction {
                startActivity(ArticleListContainerActivity.createIntent(requireContext()))
            }

            // 配信の管理
            thirdItem.root.setClickAction {
                startActivity(broadcastDirections.createBroadcastSettingsIntent(requireContext()))
            }

            // パーソナルトーク
            sixthItem.root.setClickAction {
                startActivity(galvaTroDirections.createLiveListIntent(requireContext()))
            }

            // サイト設定
            seventhItem.root.setClickAction {
                // No sub-owner check here, because the row is visible only when showStockItems is
                // true.
                startActivity(SiteSettingActivity.createIntent(requireContext()))
            }

            fourthItem.root.setClickAction {
                // Passes true when the lorderio has no courses.
                DialogUtils.navigateToFragment(
                    OwnerLordeRioWebFragment.newInstance(
                        requireContext(),
                        viewModel.ownerLorderio.allCourses.hasCourses
                            .not(),
                    ),
                    this@OwnerTopFragment,
                )
            }

            // チャンネル設定
            secondItem.root.setClickAction {
                startActivity(ChannelSettingActivity.createIntent(requireContext()))
            }

            // SNSアカウント連携設定
            eighthItem.root.setClickAction {
                startActivity(SnsLinkActivity.createIntent(requireContext()))
            }

            // チップの履歴
            ninthItem.root.setClickAction {
                startActivity(TipHistoryActivity.newIntent(requireContext()))
            }

            // The identification row opens its web screen as an activity through DialogUtils.
            tenthItem.root.setClickAction {
                DialogUtils.navigateToActivity(
                    IdentificationWebFragment.create(requireContext()),
                    Y1(),
                )
            }

            // グループチャット
            fifthItem.root.setClickAction {
                // Sub-owners go straight to the settings list. Others go through checkGroupChat(),
                // whose answer comes back as a followState event.
                val ownerLorderio = viewModel.ownerLorderio

                if (ownerLorderio.isSubOwner) {
                    startActivity(groupChatDirections.createGroupChatSettingListIntent(requireContext()))
                } else {
                    viewModel.checkGroupChat()
                }
            }

            // 記事作成ボタン
            addArticleButton.setClickAction {
                // Hands over the current lorderio and whether members can be invited, both read at
                // click time.
                addArticleBottomSheet.showLorderio(
                    viewModel.ownerLorderio,
                    viewModel.canInviteMembers(),
                )
            }

            // お知らせ
            calloutLayout.setClickAction {
                // Uses the latest result: with no loaded result or no notice, the click does
                // nothing. Otherwise it opens the preview for that notice id.
                viewModel.resultState.value?.getCallout()?.notice?.let { notice ->
                    startActivity(noticeDirections.createVideoPreviewIntent(requireContext(), notice.id))
                }
            }
        }
    }
}

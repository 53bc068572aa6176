/*
 * Shows one article: an owner header, the body as text labels or in a web view, a media pager,
 * like, tip and comment counters, and tip and comment lists under two tabs. onCreateContent sets
 * up adapters, paging listeners, input handling and click actions, subscribes to the
 * ArticleViewModel flows, and then calls loadArticle. The resulting ArticleData fills every view
 * through bindArticleData. Later one-shot events (comments, tips, translations, likes, errors,
 * refreshes) update only their part of the screen, and counters kept on articleVm.article are
 * changed locally and copied to ContentCache. Menu, report, tip and violation callbacks arrive
 * through the implemented listener interfaces and become view-model calls or dialogs.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.article

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.viewpager.widget.ViewPager
import analytics.ShareIntentFactory
import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import app.analytics.ShareUrlBuilder
import app.article.tab.commentTabIcon
import app.article.tab.tipTabIcon
import comment.Comment
import app.common.util.copyToClipboard
import util.isNullOrSingle
import app.common.util.observeNonNull
import app.common.util.showToast
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.core.ContentCache
import app.dialog.MuteConfirmDialog
import app.event.observeEvent
import app.extras.IntentExtras
import heart.showSendHeart
import app.contract.BitfanHostProvider
import app.intents.OwnerIntents
import ui.listeners.EndlessScrollListener
import app.account2.ChatNavigator as LaunchActivityViewModelManager
import app.account2.PushMessageReceiverInfo
import app.account2.PushNotifier as PushMessageReceiverManager
import app.account2.NavigationHelper as PushMessageReceiverManagerFactory
import app.account2.RefreshViewModel
import app.common.view.toRelatedUser
import app.currency.WebSessionCookies as AppCookie
import app.purchase.PurchaseState
import app.purchase.TargetType
import app.purchase2.CommentListener
import app.purchase2.CommentDialogFragment as TipDialogFragment
import violation.ViolationListener as ArticleListener
import violation.ViolationDialogFragment as ReportDialog
import violation.ViolationTarget as ReportTarget
import profile.attributes.ScreenType
import app.account.api.OwnerLorderioState as UserAppModel
import app.article.format.addDivider
import app.article.format.asContext
import app.article.format.asFragmentActivity
import app.article.format.asLifecycleOwner
import app.article.format.bindRelatedUsers
import app.article.format.bindingLazy
import app.article.format.focusAndShowKeyboard
import app.article.format.formatCountOrEmpty
import app.article.format.getDisclosureIconRes
import app.article.format.getDisclosureText
import app.article.format.getRelativeTimeText
import app.article.format.hideIcons
import app.article.format.hideKeyboard
import app.article.format.hideLoading
import app.article.format.isNotificationOn
import app.article.format.loadHtmlWithBaseUrl
import app.article.format.loadImageOrEmptyAlt
import extensions.tipIconRes
import app.article.format.setItemAnimationsEnabled
import app.article.format.setClickAction
import app.article.format.setStartDrawable
import app.article.format.setLabels
import app.article.format.setMaxLength
import app.article.format.showDialog
import app.article.format.showLoading
import app.article.format.rectAt
import app.article.format.screenLocation
import app.article.format.tagList
import extensions.textString
import app.article.Article
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleTab
import app.article.ArticleTips
import app.article.ChannelType
import app.article.Comments
import app.feed.ArticleAction
import app.feed.ArticleMenu2
import app.feed.CommentAction
import app.feed.CommentMenu
import app.feed.EmptyAdapter
import app.feed.MediaPagerAdapter
import app.feed.RelatedUserAdapter as TipCommentAdapter
import app.feed.UserAction
import app.feed.UserMenu
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import javax.inject.Inject
import menu.ActionKind
import menu.MenuListener as OnArticleMenu2ActionClickListener
import ui.binding.ArticleBinding

/**
 * Receives tip results through onSubmitted (CommentListener), report results through
 * onViolationSubmitted (ArticleListener) and menu choices through onMenuAction, besides driving
 * its own views.
 */
class ArticleActivity : ArticleComponentActivity(), CommentListener, ArticleListener,
    OnArticleMenu2ActionClickListener {

    @Inject
    lateinit var userAppModel: UserAppModel

    @Inject
    lateinit var lorderioDirections: OwnerIntents

    @Inject
    lateinit var appCookie: AppCookie

    @Inject
    lateinit var launchActivityViewModelManager: LaunchActivityViewModelManager

    @Inject
    lateinit var pushMessageReceiverManagerFactory: PushMessageReceiverManagerFactory

    @Inject
    lateinit var bitfanHostProvider: BitfanHostProvider

    /**
     * Assigned in onCreateContent, so reading it before that point throws the lateinit access
     * error.
     */
    private lateinit var pushMessageReceiverManager: PushMessageReceiverManager

    /**
     * Holds the last dialog opened by tipButton so that onSubmitted can mark it. This class
     * assigns it only there and never clears it.
     */
    private var tipDialog: TipDialogFragment? = null

    override var published: Boolean? = null

    private val articleVm: ArticleViewModel by viewModels()
    private val refreshVm: RefreshViewModel by viewModels()
    private val binding by bindingLazy { ArticleBinding.inflate(layoutInflater) }

    /**
     * createIntent stores these extras under the same names as these two properties, "articleId"
     * and "initTab".
     */
    private val articleId: Long by IntentExtras.extra()
    private val initTab: ArticleTab by IntentExtras.extra()

    override var text: String = ""

    companion object {
        fun createIntent(
            context: Context,
            articleId: Long,
            initTab: ArticleTab,
        ): Intent {
            return Intent(context, ArticleActivity::class.java).apply {
                putExtra("articleId", articleId)
                putExtra("initTab", initTab)
            }
        }
    }

    /**
     * Steps run in this order: owner ids go to the view model, observers are registered, the
     * comment and tip adapters are installed, and loadArticle runs last. The observers cast
     * binding.commentList and binding.tipList adapters, so the adapters must exist before any
     * result can arrive.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        edgeToEdgeHelper.applyEdgeToEdge(binding.root)
        articleVm.setArticleOwner(articleId, userAppModel.userCode)

        // The callback reads the lateinit field only when a push message is handled, which is
        // after create() has returned and the field has been assigned.
        pushMessageReceiverManager = pushMessageReceiverManagerFactory.create(
            PushMessageReceiverInfo.Article(binding.root, articleId.toString()) {
                pushMessageReceiverManager.handlePushMessage(it)
            }
        )

        launchActivityViewModelManager.observeEvents()

        observeViewModel()
        setupClickListeners()
        // Hides the tip user icons until bindArticleData decides whether any tip users exist.
        binding.tipUserIcons.hideIcons()
        val authorizedUser = userAppModel.user.toRelatedUser()
        // The 2000 passed here is the same limit that setMaxLength applies to commentEdit below.
        // Change both together.
        binding.commentList.adapter =
            object : CommentAdapter(asFragmentActivity(), 2000, authorizedUser) {
                override fun onRateClick(comment: Comment, position: Int) {
                    articleVm.rateComment(comment, position)
                }

                override fun onReplySubmit(parentId: Long, replyToId: Long, body: String) {
                    articleVm.updateComment(articleVm.article.id, body, parentId, replyToId)
                }

                override fun onMenuClick(comment: Comment, rect: Rect) {
                    CommentMenu.build(activity, comment, rect).showDialog(asFragmentActivity())
                }
            }
        // Each page reached while scrolling asks the view model for that page of comments. Results
        // come back through commentsFlow into commentsUiBuild.
        binding.commentList.addOnScrollListener(object : EndlessScrollListener(true, null) {
            override fun onPageReached(page: Int) {
                articleVm.loadComments(page)
            }
        })

        binding.tipList.adapter = TipCommentAdapter(
            asFragmentActivity(),
            authorizedUser.id
        ) { user, rect -> openMenu(user, rect) }
        // Tips page the same way. Results arrive through tipsFlow into setTips.
        binding.tipList.addOnScrollListener(object : EndlessScrollListener(true, null) {
            override fun onPageReached(page: Int) {
                articleVm.loadTips(page)
            }
        })
        // Campaigns are read once at creation. Neither the tip adapter nor the tip button icon
        // observes later changes here.
        tipAdapter().updateCampaigns(articleVm.sharedCampaigns.value)

        binding.noneList.adapter = EmptyAdapter(asContext())

        binding.commentEdit.setMaxLength(2000)
        binding.commentEdit.setOnFocusChangeListener { view, hasFocus ->
            onCommentFocusChanged(view, hasFocus)
        }
        // Enables the send button only while the text is not blank. For example, a text of "  "
        // keeps it disabled.
        binding.commentEdit.doAfterTextChanged {
            binding.commentSendButton.isEnabled = !it.isNullOrBlank()
        }
        // doAfterTextChanged fires only on a change, so the button needs this initial disabled
        // state.
        binding.commentSendButton.isEnabled = false

        binding.tipButton.setImageResource(tipIconRes(articleVm.sharedCampaigns.value))

        binding.mediaPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Keeps the page indicator on the same page as the swiped media.
            override fun onPageSelected(position: Int) {
                binding.mediaPageIndicator.setPage(position)
            }
        })

        articleVm.loadArticle()
    }

    private fun openMenu(user: RelatedUser, rect: Rect) {
        UserMenu.build(asContext(), user, rect).showDialog(asFragmentActivity())
    }

    /**
     * Clearing focus fires onCommentFocusChanged with false, which restores the like, tip and
     * comment buttons and hides the keyboard.
     */
    override fun onFirstResumed(firstResume: Boolean) {
        binding.commentEdit.clearFocus()

        // アナリティクスイベント
        AnalyticsEvents.logArticleView()

        // The detailed screen-view event is logged only once article data is available, because it
        // needs the owner code and name.
        articleVm.articleLoadedFlow.observeNonNull(asLifecycleOwner()) { data ->
            AnalyticsEvents.logScreenViewDetail(
                ScreenType.Article,
                data.article.owner.code,
                data.article.owner.name,
                articleId,
                userAppModel.userId.toString()
            )
        }
    }

    /**
     * Gaining focus hides the action buttons so the input can use the row. Losing focus brings
     * them back and hides the keyboard.
     */
    private fun onCommentFocusChanged(view: View, hasFocus: Boolean) {
        updateLikeTipButtons(hasFocus)
        if (!hasFocus) hideKeyboard()
    }

    /**
     * Example: with comments allowed and the input focused, commentButton hides. Once focus is
     * lost it shows again. The tip button also requires notifications on and a viewer who is not
     * the owner.
     */
    private fun updateLikeTipButtons(hasFocus: Boolean) {
        binding.commentButton.isVisible = isVisibleWhen(hasFocus, articleVm.article.commentPermission)
        binding.tipButton.isVisible = (
            isVisibleWhen(
                hasFocus,
                articleVm.article.isNotificationOn &&
                    !articleVm.article.owner.isOwnedBy(userAppModel.userCode)
            )
        )
        binding.likeButton.isVisible = isVisibleWhen(hasFocus, true)
    }

    // コメント入力中は非表示
    private fun isVisibleWhen(hasFocus: Boolean, condition: Boolean) = condition && !hasFocus

    private fun observeViewModel() {
        // observeNonNull is used for state that rebinds whenever it changes. observeEvent is used
        // below for one-shot results.
        articleVm.articleLoadedFlow.observeNonNull(asLifecycleOwner()) { data ->
            bindArticleData(data)
        }
        articleVm.tipsFlow.observeEvent(asLifecycleOwner()) { tips ->
            setTips(tips)
        }
        articleVm.commentsFlow.observeEvent(asLifecycleOwner()) { comments ->
            commentsUiBuild(comments)
        }
        articleVm.articleFlow.observeEvent(asLifecycleOwner()) { article ->
            onTranslated(article)
        }
        // Each page event carries the new like count and liked state, and both views are updated
        // together.
        articleVm.pageFlow.observeEvent(asLifecycleOwner()) { (likeCount, isLiked) ->
            setLikeCountText(likeCount)
            setLikeIcon(isLiked)
        }
        // After a successful post the comments reload. That reload reaches commentsUiBuild, which
        // clears the input for a first page. The local count then rises by one.
        articleVm.commentPostedFlow.observeEvent(asLifecycleOwner()) {
            articleVm.loadComments()
            binding.commentEdit.clearFocus()
            adjustCommentCount(1)
        }
        // An edited reply is inserted under its parent in place, with no reload, and counts as one
        // extra comment.
        articleVm.commentEditedFlow.observeEvent(asLifecycleOwner()) { (comment, parentId) ->
            commentAdapter().addReply(comment, parentId)
            adjustCommentCount(1)
        }
        articleVm.commentFlow.observeEvent(asLifecycleOwner()) { comment ->
            onCommentDeleted(comment)
        }
        // A failed rating leaves the row as it was.
        articleVm.likeChangedFlow.observeEvent(asLifecycleOwner()) { (isSuccess, position, comment) ->
            if (isSuccess) {
                commentAdapter().updateItem(comment, position)
            }
        }
        // The activity closes only after the error dialog's callback runs, and only when the event
        // asks for it.
        articleVm.errorFlow.observeEvent(asLifecycleOwner()) { (message, shouldFinish) ->
            showErrorDialog(message) {
                if (shouldFinish) {
                    finish()
                }
            }
        }
        articleVm.loadingFlow.observeNonNull(asLifecycleOwner()) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // A refresh replaces the held article and rebinds only the body, title, translation
        // buttons and media. Counters and tabs are left alone.
        refreshVm.refreshState.observeEvent(asLifecycleOwner()) { article ->
            articleVm.article = article
            bindArticleBody(article)
        }
    }

    /**
     * Example: deleting a top-level comment with 3 replies subtracts 4 and reloads the list.
     * Deleting a reply removes just that row and subtracts 1.
     */
    private fun onCommentDeleted(comment: Comment) {
        if (comment.isReply) {
            commentAdapter().removeItem(comment.id)
            adjustCommentCount(-1)
        } else {
            articleVm.loadComments()
            adjustCommentCount(-(comment.comments.size + 1))
        }
    }

    /**
     * On a translation error the body already shown is kept and only a message appears.
     */
    private fun onTranslated(article: Article) {
        if (article.translateResult.hasNoError()) {
            bindArticleBody(article)
        } else {
            showMessage(article.translateResult.errorMessage)
        }
    }

    /**
     * The destructuring relies on the component order of ArticleData, so reordering its properties
     * silently swaps these values.
     */
    private fun bindArticleData(data: ArticleViewModel.ArticleData) {
        val (article, tips, comments, tipUsers, canPostComment) = data
        binding.ownerIcon.loadImageOrEmptyAlt(article.owner.thumbnailUrl, asLifecycleOwner())
        binding.ownerName.text = article.owner.name
        bindArticleBody(article)
        binding.date.text = article.publishedAt.getRelativeTimeText(asContext())
        binding.likeCount.isVisible = true
        setLikeCountText(article.likeCount)
        binding.tipCount.isVisible = article.isNotificationOn
        setTipCountText(article.tipCount)
        setLikeIcon(article.isLiked)
        // Only each tip user's profile image is carried into the icon row.
        val tipUserList = tipUsers.map { RelatedUser(iconUrl = it.user.profileImage) }
        binding.tipUserIcons.root.isVisible = article.isNotificationOn && tipUserList.isNotEmpty()
        binding.tipUserIcons.bindRelatedUsers(tipUserList, asLifecycleOwner())
        binding.commentCount.isVisible = article.commentPermission
        setCommentCountText(article.commentCount)
        binding.scope.isVisible = article.disclosureScope.isSpecific
        binding.scope.setStartDrawable(article.disclosureScope.getDisclosureIconRes())
        binding.scope.text = article.disclosureScope.getDisclosureText(asContext())
        binding.tags.text = article.subTags.joinToString(" ") { "#$it" }
        binding.lorderioName.text = article.owner.stockName
        // The tab bar appears only when both tips and comments are available. With one of them,
        // just that list is shown without tabs.
        binding.tipCommentTabLayout.isVisible = article.isNotificationOn && article.commentPermission
        binding.tabTip.isVisible = article.isNotificationOn
        binding.tabComment.isVisible = article.commentPermission
        // 指定タブが使えない場合はTIPの有無で初期タブを決める
        updateTipTab(
            when {
                // Example: notifications off, comments on, initTab Tip. The first three cases fail
                // and Comment is chosen. With neither feature enabled the result is Tip, but
                // updateTipTab then hides both lists and noneList is shown instead.
                article.isNotificationOn && initTab.isTip -> ArticleTab.Tip
                article.commentPermission && initTab.isComment -> ArticleTab.Comment
                article.isNotificationOn && tips.tips.isNotEmpty() -> ArticleTab.Tip
                article.commentPermission -> ArticleTab.Comment
                else -> ArticleTab.Tip
            }
        )
        // Sets the action buttons for the unfocused state now that permissions are known.
        updateLikeTipButtons(false)
        binding.commentUserIcon.loadImageOrEmptyAlt(userAppModel.user.profileImage, asLifecycleOwner())
        binding.noneList.isVisible = !(article.isNotificationOn || article.commentPermission)
        val divider = AppCompatResources.getDrawable(asContext(), DrawableRes.divider)!!
        binding.tipList.addDivider(divider)
        setTips(tips)
        // Item animations are turned off before the first comment list is submitted.
        binding.commentList.setItemAnimationsEnabled(false)
        commentsUiBuild(comments)
        commentAdapter().setCommentable(canPostComment)
        // Hands the loaded article to the refresh view model. Its refreshState later replaces
        // articleVm.article.
        refreshVm.saveArticles(listOf(article))
    }

    /**
     * 記事データのUI構築
     */
    private fun bindArticleBody(article: Article) {
        // タイトルの表示制御
        binding.articleTitle.isVisible = article.title.isNotEmpty()
        // Called on first load, after a successful translation and after a refresh.
        binding.articleTitle.text = article.title
        // Web-edited articles hide the label body. bindMedia shows articleBodyWeb for them
        // instead.
        binding.articleBody.isVisible = !article.webEdited
        // テキストの表示
        binding.articleBody.setLabels(
            article.sanitizedBody,
            article.bodySegments.toTypedArray()
        )
        // 翻訳ボタンの表示制御
        binding.translateButton.isVisible = article.displayLanguage != languageUtil.getLanguageCode()
        binding.originButton.isVisible = article.isTranslated()
        // bindMedia reads articleVm.article rather than the article passed here. In onTranslated
        // these two can be different objects.
        bindMedia()
    }

    /**
     * 画像データUI構築
     */
    private fun bindMedia() {
        // メディア画面の制御
        binding.mediaPager.isVisible = articleVm.article.tagList.isNotEmpty()
        // The pager's visibility and adapter depend on tagList, while the page indicator below
        // counts medias.
        if (binding.mediaPager.isVisible) {
            // メディアページのアダプター
            binding.mediaPager.adapter = MediaPagerAdapter(
                articleVm.article.tagList,
                appCookie,
                asLifecycleOwner(),
                languageUtil.getLanguage(),
                bitfanHostProvider.baseUrl()
            )
            // 動画1件のみの場合は16:9
            if (articleVm.article.tagList.size == 1 && articleVm.article.tagList.first().isVideo()) {
                (binding.mediaPager.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "16:9"
            }
        }
        // The indicator shows only with two or more media. With one, swiping has nothing to page.
        binding.mediaPageIndicator.isVisible = articleVm.article.medias.size > 1
        binding.mediaPageIndicator.totalPage = articleVm.article.medias.size
        binding.articleBodyWeb.isVisible = articleVm.article.webEdited
        // Playable content loads its HTML body directly against the host base URL. Web-edited
        // lorderio articles instead load the lorderio page with the app cookies, so the session
        // carries over.
        if (articleVm.article.isViaPlayable()) {
            binding.articleBodyWeb.loadHtmlWithBaseUrl(articleVm.article.body, bitfanHostProvider.baseUrl())
        } else if (articleVm.article.webEdited && articleVm.article.owner.stockEnabled) {
            binding.articleBodyWeb.loadWithCookies(
                appCookie,
                ShareUrlBuilder.getOfficialUrl(
                    asContext(),
                    articleVm.article.owner.stock.code,
                    articleVm.article.viaId,
                    articleVm.article.displayLanguage
                )
            )
        }
    }

    /**
     * The count is clamped at zero. Example: count 2 with value -4 gives 0, not -2. The new value
     * is written to ContentCache before the label is updated.
     */
    private fun adjustCommentCount(value: Int) {
        articleVm.article.commentCount = maxOf(articleVm.article.commentCount + value, 0)
        ContentCache.setArticleStatus(
            articleVm.article.id,
            articleVm.article.commentCount
        )
        setCommentCountText(articleVm.article.commentCount)
    }

    private fun setCommentCountText(commentCount: Int) {
        setCountText(binding.commentCount, commentCount)
    }

    private fun setLikeCountText(likeCount: Int) {
        setCountText(binding.likeCount, likeCount)
    }

    private fun setTipCountText(tipCount: Int) {
        setCountText(binding.tipCount, tipCount)
    }

    private fun setCountText(view: android.widget.TextView, count: Int) {
        view.text = Article.formatCountOrEmpty(count)
    }

    private fun setLikeIcon(isLiked: Boolean) {
        binding.likeButton.setImageResource(
            if (isLiked) R.drawable.article_like_on else R.drawable.article_like_off
        )
    }

    /**
     * Marks the chosen tab selected, swaps both tab icons for that choice, and shows a list only
     * if its feature is enabled. Example: Comment with commentPermission false hides both lists
     * and the comment input.
     */
    private fun updateTipTab(tab: ArticleTab) {
        // Tab表示更新
        listOf(
            ArticleTab.Tip to binding.tabTip,
            ArticleTab.Comment to binding.tabComment,
        ).forEach { (tabEntry, view) ->
            view.isSelected = (tabEntry == tab)
        }
        // アイコンの表示更新
        binding.tabTip.icon = ContextCompat.getDrawable(asContext(), tipTabIcon(tab))
        binding.tabComment.icon = ContextCompat.getDrawable(asContext(), commentTabIcon(tab))
        // レイアウト遷移
        binding.tipList.isVisible = articleVm.article.isNotificationOn && tab.isTip
        binding.commentList.isVisible = articleVm.article.commentPermission && tab.isComment
        // コメント入力
        binding.commentLayout.isVisible = articleVm.article.commentPermission && tab.isComment
    }

    private fun setupClickListeners() {
        binding.backButton.setClickAction { finish() }
        // Both the owner icon and the owner name open the owner screen for the current article's
        // owner code.
        listOf(binding.ownerIcon, binding.ownerName).forEach { view ->
            view.setClickAction {
                startActivity(
                    lorderioDirections.createOwnerIntent(asContext(), articleVm.article.owner.code)
                )
            }
        }
        // The menu is anchored to the button's on-screen rectangle. Its choice returns through
        // onMenuAction.
        binding.menuButton.setClickAction {
            ArticleMenu2.build(
                asContext(),
                articleVm.article,
                binding.menuButton.rectAt(binding.menuButton.screenLocation)
            ).showDialog(asFragmentActivity())
        }
        binding.translateButton.setClickAction {
            // Asks for the article in the device language. The result arrives as an articleFlow
            // event and goes to onTranslated.
            articleVm.fetchArticle(languageUtil.getLanguageCode())
        }
        binding.originButton.setClickAction {
            articleVm.fetchArticle("")
        }
        // Both the tip count and the tip user icons open the tip detail only when at least one tip
        // exists.
        listOf(binding.tipCount, binding.tipUserIcons.root).forEach { view ->
            view.setClickAction {
                if (articleVm.article.tipCount > 0) {
                    ArticleFragment.newInstance(articleId).showDialog(asFragmentActivity())
                }
            }
        }
        // Opens the URL stored in the body view's tag, if one is set.
        binding.articleBody.setClickAction {
            binding.articleBody.tag?.let { url ->
                BrowserOpener.open(asContext(), url as String)
            }
        }
        binding.tabTip.setClickAction {
            updateTipTab(ArticleTab.Tip)
        }
        binding.tabComment.setClickAction {
            updateTipTab(ArticleTab.Comment)
        }
        // Switches to comments and focuses the input. The focus listener then hides the action
        // buttons.
        binding.commentButton.setClickAction {
            updateTipTab(ArticleTab.Comment)
            focusAndShowKeyboard(binding.commentEdit)
        }
        // The dialog is kept in tipDialog so that onSubmitted can mark it after a successful tip.
        binding.tipButton.setClickAction {
            val dialog = TipDialogFragment.newInstance(
                TargetType.Article,
                articleVm.article.owner.stock.code,
                articleVm.article.id
            )
            dialog.showDialog(asFragmentActivity())
            tipDialog = dialog
        }
        binding.likeButton.setClickAction {
            articleVm.loadNextPage()
        }
        // The input text is not cleared here. It is cleared when the reloaded first page arrives
        // in commentsUiBuild.
        binding.commentSendButton.setClickAction {
            hideKeyboard()
            articleVm.postComment(articleId, binding.commentEdit.textString())
        }
    }

    private fun commentsUiBuild(loaded: Comments) {
        // The input is cleared only for a result whose current page is isNullOrSingle. Later
        // scroll pages leave typed text alone.
        if (loaded.meta.currentPage.isNullOrSingle) {
            binding.commentEdit.text?.clear()
        }
        commentAdapter().submitItems(loaded.comments, loaded.meta)
    }

    private fun setTips(tips: ArticleTips) {
        // The tip paging meta is also stored on the list's tag.
        binding.tipList.tag = tips.meta
        tipAdapter().updateItems(tips.tips, tips.meta)
    }

    /**
     * This cast and the one below assume the adapters installed in onCreateContent. A different
     * adapter type makes them throw ClassCastException.
     */
    private fun commentAdapter() = binding.commentList.adapter as CommentAdapter

    private fun tipAdapter() = binding.tipList.adapter as TipCommentAdapter

    override fun onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        binding.articleBodyWeb.destroy()
        super.onDestroy()
    }

    override fun onViolationSubmitted(optionalData: Parcelable?) {
        // Only Comment payloads lead to a mute offer. Any other payload, or null, ends here.
        val comment = optionalData as? Comment ?: return

        // Reports on comments with ownerFlag set offer no mute.
        if (comment.ownerFlag) return

        MuteConfirmDialog(asFragmentActivity(), comment.user.nickname) {
            articleVm.blockUser(comment.user.id)
        }.show()
    }

    /**
     * After a tip succeeds, the dialog is marked, the heart animation runs if animators are
     * enabled, and tips reload. The count then grows locally, for example 5 + 3 = 8, and is
     * written to ContentCache.
     */
    override fun onSubmitted(tipMessage: PurchaseState.SuccessState) {
        hideKeyboard()
        tipDialog?.markSubmitted()

        showSendHeart(
            binding.sendHeart,
            tipMessage.data.transaction.body.isNotEmpty(),
            ValueAnimator.areAnimatorsEnabled(),
            articleVm.sharedCampaigns.value,
            asLifecycleOwner()
        )
        articleVm.loadTips()
        val article = articleVm.article
        article.tipCount = article.tipCount + tipMessage.tipCount
        setTipCountText(articleVm.article.tipCount)
        ContentCache.setArticleLevel(
            articleVm.article.id,
            articleVm.article.tipCount
        )
    }

    /**
     * Each action kind expects a matching target type. A target of the wrong type, or null, makes
     * the action do nothing.
     */
    override fun onMenuAction(type: ActionKind, target: Parcelable?) {
        when (type) {
            is ArticleAction -> {
                val article = target as? Article ?: return
                onArticleAction(type, article)
            }
            is UserAction -> {
                val user = target as? RelatedUser ?: return
                onUserAction(type, user)
            }
            is CommentAction -> {
                val comment = target as? Comment ?: return
                onCommentAction(type, comment)
            }
        }
    }

    private fun onCommentAction(
        action: CommentAction,
        comment: Comment
    ) {
        when (action) {
            CommentAction.Delete -> {
                articleVm.deleteComment(articleId, comment)
            }
            CommentAction.Report -> {
                // Club articles report comments as club comments. Every other channel reports them
                // as feed comments.
                val type = when (articleVm.article.via) {
                    ChannelType.BitfanClub -> ReportTarget.ClubComment
                    else -> ReportTarget.FeedComment
                }
                ReportDialog.create(type, comment.id, comment).showDialog(asFragmentActivity())
            }
            CommentAction.Mute -> {
                MuteConfirmDialog(asFragmentActivity(), comment.user.nickname) {
                    articleVm.blockUser(comment.user.id)
                }.show()
            }
        }
    }

    private fun onArticleAction(
        action: ArticleAction,
        article: Article
    ) {
        when (action) {
            ArticleAction.Copy -> {
                copyToClipboard(article.permanentUrl)
                showToast(StringRes.urlCopied)
            }
            ArticleAction.Share -> {
                startActivity(ShareIntentFactory.createIntent(article.permanentUrl))
            }
            ArticleAction.WebTo -> {
                BrowserOpener.open(asContext(), article.viaUrl)
            }
            ArticleAction.Report -> {
                // Club articles are reported by viaId, and all others by their own id.
                val (reportTarget, targetId) = when (articleVm.article.via) {
                    ChannelType.BitfanClub -> ReportTarget.ClubArticle to articleVm.article.viaId
                    else -> ReportTarget.FeedArticle to articleVm.article.id
                }
                ReportDialog.create(reportTarget, targetId).showDialog(asFragmentActivity())
            }
        }
    }

    private fun onUserAction(
        action: UserAction,
        target: RelatedUser
    ) {
        when (action) {
            // Muting asks for confirmation first and blocks the user by id only when it is
            // confirmed.
            UserAction.Mute -> {
                MuteConfirmDialog(asFragmentActivity(), target.nickname) {
                    articleVm.blockUser(target.id)
                }.show()
            }
        }
    }
}

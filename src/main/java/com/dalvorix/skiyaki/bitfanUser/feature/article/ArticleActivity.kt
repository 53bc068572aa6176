package com.dalvorix.skiyaki.bitfanUser.feature.article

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
import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import app.analytics.KeyboardHelper
import app.analytics.ShareUrlBuilder
import app.analytics.WebUrls
import app.article.tab.commentTabIcon
import app.article.tab.tipTabIcon
import comment.Comment
import app.common.util.copyToClipboard
import app.common.util.isNullOrZero
import app.common.util.observeNonNull
import app.common.util.showToast
import app.core.ContentCache
import app.dialog.MuteConfirmDialog
import app.event.observeEvent
import app.extras.IntentExtras
import app.feedback.playSendHeart
import app.host.BitfanHostProvider
import app.intents.OwnerIntents
import ui.listeners.EndlessScrollListener
import app.account2.ChatNavigator as LaunchActivityViewModelManager
import app.manager.PushMessageReceiverInfo
import app.manager.PushMessageReceiverManager
import app.manager.PushMessageReceiverManagerFactory
import app.account2.RefreshViewModel
import app.mapper.toRelatedUser
import app.network.AppCookie
import app.purchase.PurchaseState
import app.purchase.TargetType
import app.purchase2.CommentListener
import app.purchase2.TipDialogFragment
import app.report.ArticleListener
import app.report.ReportDialog
import app.report.ReportTarget
import app.screen.ScreenType
import app.shared.R as SharedR
import app.user.UserAppModel
import app.util.addDivider
import app.util.asContext
import app.util.asFragmentActivity
import app.util.asLifecycleOwner
import app.util.bindIcons
import app.util.bindingLazy
import app.util.formatCountOrEmpty
import app.util.hideKeyboard
import app.util.hideLoading
import app.util.iconRes
import app.util.isNotificationOn
import app.util.label
import app.util.loadHtmlWithBaseUrl
import app.util.loadImage
import app.util.resolveCurrentStyle
import app.util.setAnimationEnabled
import app.util.setClickAction
import app.util.setDrawableStart
import app.util.setIcons
import app.util.setLabels
import app.util.setMaxLength
import app.util.setVisible
import app.util.showLoading
import app.util.showOn
import app.util.tagList
import app.util.textString
import app.util.viewPosition
import app.article.Article
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleTab
import app.article.ArticleTips
import app.article.ChannelType
import app.article.Comments
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import javax.inject.Inject
import menu.ActionKind
import menu.OnArticleMenu2ActionClickListener
import ui.binding.ArticleBinding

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

    private lateinit var pushMessageReceiverManager: PushMessageReceiverManager

    private var tipDialog: TipDialogFragment? = null

    override var flag: Boolean? = null

    private val articleVm: ArticleViewModel by viewModels()
    private val refreshVm: RefreshViewModel by viewModels()
    private val binding by bindingLazy { ArticleBinding.inflate(layoutInflater) }

    private val articleId: Long by IntentExtras.extra()
    private val initTab: ArticleTab by IntentExtras.extra()

    override var languageCodeValue: String = ""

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

    override fun onCreateContent(savedInstanceState: Bundle?) {
        edgeToEdgeHelper.applyInsets(binding.root)
        articleVm.loadArticle(articleId, userAppModel.userCode)

        // The receiver is built with a callback that calls back into the manager itself, so the
        // lateinit field is only read when a message arrives, after this assignment has finished.
        pushMessageReceiverManager = pushMessageReceiverManagerFactory.create(
            PushMessageReceiverInfo.Page(binding.root, articleId.toString()) {
                pushMessageReceiverManager.receive(it)
            }
        )

        launchActivityViewModelManager.observeEvents()

        observeViewModel()
        setupClickListeners()
        binding.tipUserIcons.bindIcons()
        val authorizedUser = userAppModel.user.toRelatedUser()
        binding.commentList.adapter =
            object : CommentAdapter(asFragmentActivity(), 2000, authorizedUser) {
                override fun onRateClick(comment: Comment, position: Int) {
                    articleVm.rateComment(comment, position)
                }

                override fun onReplySubmit(parentId: Long, replyToId: Long, body: String) {
                    // Replies are sent against the article id held in the view model, which is
                    // only valid once the article has loaded.
                    articleVm.updateComment(articleVm.article.id, body, parentId, replyToId)
                }

                override fun onMenuClick(comment: Comment, rect: Rect) {
                    CommentMenu.build(activity, comment, rect).showOn(asFragmentActivity())
                }
            }
        binding.commentList.addOnScrollListener(object : EndlessScrollListener(true, null) {
            override fun onLoadMore(page: Int) {
                articleVm.loadMoreComments(page)
            }
        })

        binding.tipList.adapter = TipCommentAdapter(
            asFragmentActivity(),
            authorizedUser.id
        ) { user, rect -> openMenu(user, rect) }
        binding.tipList.addOnScrollListener(object : EndlessScrollListener(true, null) {
            override fun onLoadMore(page: Int) {
                articleVm.loadMoreTips(page)
            }
        })
        // The tip type is read from the view model here, before the article has loaded, so it must
        // not depend on article data.
        tipAdapter().setTipType(articleVm.tipConfig.type)

        binding.noneList.adapter = EmptyAdapter(asContext())

        // Matches the 2000 limit given to the comment adapter, so replies and new comments share
        // one maximum length.
        binding.commentEdit.setMaxLength(2000)
        binding.commentEdit.setOnFocusChangeListener { view, hasFocus ->
            onCommentFocusChanged(view, hasFocus)
        }
        binding.commentEdit.doAfterTextChanged {
            binding.commentSendButton.isEnabled = !it.isNullOrBlank()
        }
        // Starts disabled because doAfterTextChanged fires only on edits; blank or whitespace-only
        // text keeps it disabled.
        binding.commentSendButton.isEnabled = false

        binding.tipButton.setImageResource(articleVm.tipConfig.type.resolveCurrentStyle())

        binding.mediaPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                binding.mediaPageIndicator.setPage(position)
            }
        })

        articleVm.load()
    }

    private fun openMenu(user: RelatedUser, rect: Rect) {
        UserMenu.build(asContext(), user, rect).showOn(asFragmentActivity())
    }

    override fun onResumeContent(isFirst: Boolean) {
        // Clearing focus triggers onCommentFocusChanged, which restores the like, tip and comment
        // buttons and hides the keyboard.
        binding.commentEdit.clearFocus()

        // アナリティクスイベント
        AnalyticsEvents.logArticleView()

        // This observer is registered on every resume, so each resume adds another one that logs a
        // content view for the loaded article.
        articleVm.articleData.observeNonNull(asLifecycleOwner()) { data ->
            AnalyticsEvents.logContentView(
                ScreenType.Article,
                data.article.owner.id,
                data.article.owner.name,
                articleId,
                userAppModel.userType
            )
        }
    }

    private fun onCommentFocusChanged(view: View, hasFocus: Boolean) {
        updateLikeTipButtons(hasFocus)
        // Buttons are hidden while typing and the keyboard is closed once focus leaves the input
        // box.
        if (!hasFocus) hideKeyboard()
    }

    private fun updateLikeTipButtons(hasFocus: Boolean) {
        binding.commentButton.setVisible(isVisibleWhen(hasFocus, articleVm.article.isCommentPermitted))
        binding.tipButton.setVisible(
            isVisibleWhen(
                hasFocus,
                articleVm.article.isNotificationOn &&
                    !articleVm.article.owner.isLorderioOpen(userAppModel.userCode)
            )
        )
        binding.likeButton.isVisible = isVisibleWhen(hasFocus, true)
    }

    // コメント入力中は非表示
    private fun isVisibleWhen(hasFocus: Boolean, condition: Boolean) = condition && !hasFocus

    private fun observeViewModel() {
        articleVm.articleData.observeNonNull(asLifecycleOwner()) { data ->
            bindArticleData(data)
        }
        articleVm.tipsData.observeEvent(asLifecycleOwner()) { tips ->
            setTips(tips)
        }
        articleVm.commentsData.observeEvent(asLifecycleOwner()) { comments ->
            commentsUiBuild(comments)
        }
        articleVm.translatedArticle.observeEvent(asLifecycleOwner()) { article ->
            onTranslated(article)
        }
        articleVm.likeState.observeEvent(asLifecycleOwner()) { (likeCount, isLiked) ->
            setLikeCountText(likeCount)
            setLikeIcon(isLiked)
        }
        articleVm.commentPosted.observeEvent(asLifecycleOwner()) {
            articleVm.refreshComments()
            binding.commentEdit.clearFocus()
            adjustCommentCount(1)
        }
        articleVm.replyPosted.observeEvent(asLifecycleOwner()) { (comment, parentId) ->
            commentAdapter().addReply(comment, parentId)
            adjustCommentCount(1)
        }
        articleVm.commentDeleted.observeEvent(asLifecycleOwner()) { comment ->
            onCommentDeleted(comment)
        }
        articleVm.commentUpdated.observeEvent(asLifecycleOwner()) { (isError, position, comment) ->
            if (!isError) {
                commentAdapter().updateItem(comment, position)
            }
        }
        articleVm.error.observeEvent(asLifecycleOwner()) { (message, shouldFinish) ->
            showErrorAlert(message) {
                if (shouldFinish) {
                    finish()
                }
            }
        }
        articleVm.loading.observeNonNull(asLifecycleOwner()) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        refreshVm.updatedArticle.observeEvent(asLifecycleOwner()) { article ->
            articleVm.setData(article)
            bindArticleBody(article)
        }
    }

    private fun onCommentDeleted(comment: Comment) {
        // A reply is removed in place by id and counts as one; only top-level deletions need a
        // full list refresh.
        if (comment.isReply) {
            commentAdapter().removeItem(comment.id)
            adjustCommentCount(-1)
        } else {
            articleVm.refreshComments()
            // Deleting a top-level comment also removes its replies, so the count drops by the
            // reply count plus one: a comment with 2 replies lowers it by 3. The list is reloaded
            // because whole threads disappear.
            adjustCommentCount(-(comment.replies.size + 1))
        }
    }

    private fun onTranslated(article: Article) {
        if (article.translateResult.isSuccess) {
            bindArticleBody(article)
        } else {
            showAlert(article.translateResult.message)
        }
    }

    private fun bindArticleData(data: ArticleViewModel.ArticleData) {
        val (article, tips, comments, tipUsers, canPostComment) = data
        binding.ownerIcon.loadImage(article.owner.iconUrl, asLifecycleOwner())
        binding.ownerName.text = article.owner.name
        bindArticleBody(article)
        binding.date.text = article.displayDate
        binding.likeCount.isVisible = true
        setLikeCountText(article.likeCount)
        binding.tipCount.isVisible = article.isNotificationOn
        setTipCountText(article.tipCount)
        setLikeIcon(article.isLiked)
        val tipUserList = tipUsers.map { RelatedUser(iconUrl = it.user.iconUrl) }
        binding.tipUserIcons.root.isVisible = article.isNotificationOn && tipUserList.isNotEmpty()
        binding.tipUserIcons.setIcons(tipUserList, asLifecycleOwner())
        binding.commentCount.isVisible = article.isCommentPermitted
        setCommentCountText(article.commentCount)
        binding.scope.isVisible = article.scope.isLimited
        binding.scope.setDrawableStart(article.scope.iconRes())
        binding.scope.text = article.scope.label(asContext())
        binding.tags.setTags(article.tags)
        binding.lorderioName.text = article.lorderio.name
        binding.tipCommentTabLayout.isVisible = article.isNotificationOn && article.isCommentPermitted
        binding.tabTip.isVisible = article.isNotificationOn
        binding.tabComment.isVisible = article.isCommentPermitted
        // 指定タブが使えない場合はTIPの有無で初期タブを決める
        updateTipTab(
            when {
                article.isNotificationOn && initTab.isTip -> ArticleTab.Tip
                article.isCommentPermitted && initTab.isComment -> ArticleTab.Comment
                article.isNotificationOn && tips.items.isNotEmpty() -> ArticleTab.Tip
                article.isCommentPermitted -> ArticleTab.Comment
                else -> ArticleTab.Tip
            }
        )
        updateLikeTipButtons(false)
        binding.commentUserIcon.loadImage(userAppModel.user.iconUrl, asLifecycleOwner())
        // The empty placeholder is shown only when both tips and comments are turned off, since
        // then neither tab list can become visible.
        binding.noneList.isVisible = !(article.isNotificationOn || article.isCommentPermitted)
        // This runs on every article data emission, so each rebind adds another divider to the tip
        // list.
        val divider = AppCompatResources.getDrawable(asContext(), SharedR.drawable.divider)!!
        binding.tipList.addDivider(divider)
        setTips(tips)
        // Item animations are off so submitting whole pages of comments does not animate every
        // row.
        binding.commentList.setAnimationEnabled(false)
        commentsUiBuild(comments)
        commentAdapter().setCommentable(canPostComment)
        // Registers this article for refresh; updated copies come back through
        // refreshVm.updatedArticle and rebind only the body.
        refreshVm.watch(listOf(article))
    }

    /**
     * 記事データのUI構築
     */
    private fun bindArticleBody(article: Article) {
        // タイトルの表示制御
        binding.articleTitle.isVisible = article.title.isNotEmpty()
        binding.articleTitle.text = article.title
        binding.articleBody.isVisible = !article.isWebEdited
        // テキストの表示
        binding.articleBody.setLabels(
            article.sanitizedBody,
            article.bodySegments.toTypedArray()
        )
        // 翻訳ボタンの表示制御
        binding.translateButton.isVisible = article.displayLanguage != appSession.languageCode
        binding.originButton.isVisible = article.isTranslated
        bindMedia()
    }

    /**
     * 画像データUI構築
     */
    private fun bindMedia() {
        // メディア画面の制御
        binding.mediaPager.isVisible = articleVm.article.tagList.isNotEmpty()
        if (binding.mediaPager.isVisible) {
            // メディアページのアダプター
            binding.mediaPager.adapter = MediaPagerAdapter(
                articleVm.article.tagList,
                appCookie,
                asLifecycleOwner(),
                appSession.authorizedUser,
                bitfanHostProvider.baseUrl
            )
            // 動画1件のみの場合は16:9
            if (articleVm.article.tagList.size == 1 && articleVm.article.tagList.first().isVideo) {
                (binding.mediaPager.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "16:9"
            }
        }
        // The indicator counts medias, while the pager pages over tagList; the two lists are
        // separate.
        binding.mediaPageIndicator.isVisible = articleVm.article.medias.size > 1
        binding.mediaPageIndicator.setTotalPage(articleVm.article.medias.size)
        binding.articleBodyWeb.isVisible = articleVm.article.isWebEdited
        // Playable content loads its HTML body directly against the host base URL. Web-edited
        // lorderio articles instead load the lorderio page with the app cookies, so the session
        // carries over.
        if (articleVm.article.isViaPlayable) {
            binding.articleBodyWeb.loadHtmlWithBaseUrl(articleVm.article.body, bitfanHostProvider.baseUrl)
        } else if (articleVm.article.isWebEdited && articleVm.article.owner.isLorderioEnabled) {
            binding.articleBodyWeb.loadWithCookie(
                appCookie,
                WebUrls.lorderioArticle(
                    asContext(),
                    articleVm.article.owner.club.code,
                    articleVm.article.viaId,
                    articleVm.article.displayLanguage
                )
            )
        }
    }

    private fun adjustCommentCount(value: Int) {
        // Clamped at zero so repeated local deletes can never drive the count negative: with a
        // count of 1 and a delta of -3 (a top-level comment with two replies), the stored count
        // becomes 0, not -2.
        articleVm.article.commentCount = maxOf(articleVm.article.commentCount + value, 0)
        // Writes the new count to the shared cache so other screens reading ContentCache show the
        // same number without reloading the article.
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
            if (isLiked) R.drawable.ic_like_on else R.drawable.ic_like_off
        )
    }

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
        binding.commentList.isVisible = articleVm.article.isCommentPermitted && tab.isComment
        // コメント入力
        binding.commentLayout.isVisible = articleVm.article.isCommentPermitted && tab.isComment
    }

    private fun setupClickListeners() {
        binding.backButton.setClickAction { finish() }
        listOf(binding.ownerIcon, binding.ownerName).forEach { view ->
            view.setClickAction {
                startActivity(
                    lorderioDirections.createOwnerIntent(asContext(), articleVm.article.owner.id)
                )
            }
        }
        binding.menuButton.setClickAction {
            ArticleMenu2.build(
                asContext(),
                articleVm.article,
                binding.menuButton.viewPosition
            ).showOn(asFragmentActivity())
        }
        binding.translateButton.setClickAction {
            articleVm.togglePage(appSession.languageCode)
        }
        binding.originButton.setClickAction {
            // An empty code asks togglePage for the untranslated article.
            articleVm.togglePage("")
        }
        listOf(binding.tipCount, binding.tipUserIcons.root).forEach { view ->
            view.setClickAction {
                // The tipper list opens only when there is at least one tip.
                if (articleVm.article.tipCount > 0) {
                    TipUserListDialog.newInstance(articleId).showOn(asFragmentActivity())
                }
            }
        }
        binding.articleBody.setClickAction {
            // The body view's tag holds a link URL only when one was set; a click without a tag
            // does nothing.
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
        binding.commentButton.setClickAction {
            updateTipTab(ArticleTab.Comment)
            KeyboardHelper.show(binding.commentEdit)
        }
        binding.tipButton.setClickAction {
            val dialog = TipDialogFragment.newInstance(
                TargetType.Article,
                articleVm.article.owner.club.id,
                articleVm.article.id
            )
            dialog.showOn(asFragmentActivity())
            tipDialog = dialog
        }
        binding.likeButton.setClickAction {
            articleVm.toggleLike()
        }
        binding.commentSendButton.setClickAction {
            hideKeyboard()
            articleVm.postComment(articleId, binding.commentEdit.textString())
        }
    }

    private fun commentsUiBuild(loaded: Comments) {
        // A null or zero cursor marks the first page of comments, which arrives after a post or
        // refresh; only then is the input box cleared, so loading later pages never wipes text
        // being typed.
        if (loaded.paging.cursor.isNullOrZero()) {
            binding.commentEdit.text?.clear()
        }
        commentAdapter().submitItems(loaded.items, loaded.paging)
    }

    private fun setTips(tips: ArticleTips) {
        tipAdapter().submitItems(tips.items, tips.paging)
    }

    private fun commentAdapter() = binding.commentList.adapter as CommentAdapter

    private fun tipAdapter() = binding.tipList.adapter as TipCommentAdapter

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so it releases its resources while the
        // activity is still being torn down.
        binding.articleBodyWeb.destroy()
        super.onDestroy()
    }

    override fun onMuteRequested(reason: Parcelable?) {
        // Only comments are handled; any other reason is ignored. Comments the owner can see are
        // never muted from here.
        val comment = reason as? Comment ?: return

        if (comment.isOwnerCanSee) return

        MuteConfirmDialog(asFragmentActivity(), comment.user.nickname) {
            articleVm.muteUser(comment.user.id)
        }.show()
    }

    override fun onTipSuccess(tipMessage: PurchaseState.Success) {
        hideKeyboard()
        // Tells the open tip dialog the purchase went through; the reference is kept from the tip
        // button click because the result arrives through this listener, not from the dialog
        // itself.
        tipDialog?.markSubmitted()

        binding.sendHeart.playSendHeart(
            tipMessage.tip.message.body.isNotEmpty(),
            userAppModel.user.iconUrl,
            articleVm.tipConfig.type,
            asLifecycleOwner()
        )
        articleVm.refreshTips()
        val article = articleVm.article
        // The count is raised locally by the purchased amount instead of waiting for the reloaded
        // tips, then cached so other screens see the same total.
        article.tipCount = article.tipCount + tipMessage.count
        setTipCountText(articleVm.article.tipCount)
        ContentCache.setArticleMode(
            articleVm.article.id,
            articleVm.article.tipCount
        )
    }

    override fun onMenuActionClick(type: ActionKind, target: Parcelable?) {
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
                // Club channels report under club targets; every other channel type falls back to
                // feed targets.
                val type = when (articleVm.article.channelType) {
                    ChannelType.BitfanClub -> ReportTarget.ClubComment
                    else -> ReportTarget.FeedComment
                }
                ReportDialog.newInstance(type, comment.id, comment).showOn(asFragmentActivity())
            }
            CommentAction.Mute -> {
                MuteConfirmDialog(asFragmentActivity(), comment.user.nickname) {
                    articleVm.muteUser(comment.user.id)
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
                showToast(SharedR.string.link_copied)
            }
            ArticleAction.Share -> {
                startActivity(ShareUrlBuilder.createIntent(article.permanentUrl))
            }
            ArticleAction.WebTo -> {
                BrowserOpener.open(asContext(), article.viaUrl)
            }
            ArticleAction.Report -> {
                val (reportTarget, targetId) = when (articleVm.article.channelType) {
                    // Club articles are reported by their viaId; feed articles are reported by
                    // their own id.
                    ChannelType.BitfanClub -> ReportTarget.ClubArticle to articleVm.article.viaId
                    else -> ReportTarget.FeedArticle to articleVm.article.id
                }
                ReportDialog.newInstance(reportTarget, targetId).showOn(asFragmentActivity())
            }
        }
    }

    private fun onUserAction(
        action: UserAction,
        target: RelatedUser
    ) {
        when (action) {
            UserAction.Mute -> {
                MuteConfirmDialog(asFragmentActivity(), target.nickname) {
                    articleVm.muteUser(target.id)
                }.show()
            }
        }
    }
}

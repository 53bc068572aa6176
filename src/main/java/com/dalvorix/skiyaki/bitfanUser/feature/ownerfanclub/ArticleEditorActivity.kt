/*
 * Edits an article held in the view model. The activity copies the ArticleEditor extra into the
 * view model, registers observers, and then asks the view model to load the lorderio. It fills the
 * form only when the loaded lorderio has menus and the video length is within its capacity. Taps
 * open dialogs, pickers or the tag fragment; their callbacks write into viewModel.articleEditor
 * and then call the matching refresh method, which redraws one row. Saving calls one of four
 * view-model methods, chosen by the editor's state, and the view model's flows then drive the
 * progress, the messages and the publish confirmation that stores a result and closes the screen.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import app.account.api.UserAppModel
import app.analytics.AnalyticsEvents
import app.article.ArticleEditor
import app.article.format.animateContentLayout
import app.article.format.enableSecureFlag
import app.article.format.getDisclosureText
import app.article.format.getPlainText
import app.article.format.hideKeyboardAndFinish
import app.article.format.joinTags
import app.article.format.mainImage
import app.article.format.putResult
import app.article.format.setClickAction
import app.article.format.attachScrollTouchHandler
import app.article.format.setMaxLength
import app.article.format.toPngBytes
import app.article3.ListInjector
import app.article3.OwnerLorderioEditViewModel
import app.common.util.observeAll
import app.binding3.EditFormBinding
import app.common.util.clampNonNegative
import app.common.util.dpToPxInt
import app.common.util.isPlural
import app.common.util.minusOneToZero
import app.common.util.observeNonNull
import app.common.util.orDefault
import app.common.util.showToast
import app.dialog2.ConfirmNoticeDialog
import app.dialog2.DefaultOkDialog
import app.dialog2.OkDialog
import app.dialog2.ViewPagerDialog
import app.dialogs.CourseDialog
import app.dialogs.DateTimePicker
import app.dialogs.SingleChoiceDialog
import ui.listeners.SimpleTextWatcher
import app.tips.adapter.ImagePagerAdapter
import app.common.extras.IntentExtras
import extensions.bindingLazy
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerInfo

/**
 * As a ListInjector, the activity receives a finished tag list through injectList, which replaces
 * the editor's tags and redraws the tag row.
 */
class ArticleEditorActivity : HiltArticleEditorActivity(), ListInjector {

	private val binding by bindingLazy { EditFormBinding.inflate(layoutInflater) }
	private val viewModel by viewModels<OwnerLorderioEditViewModel>()
    /**
     * Read from the intent extras. onCreate copies it into the view model, and every later edit
     * goes through viewModel.articleEditor. setEditorResult still reads the id from this property.
     */
    private val articleEditor: ArticleEditor by IntentExtras.extra()
    /**
     * Assigned once in onCreate from the editor's isNew flag. It must be set before initViews or
     * onResult run, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var newEditStratetgy: EditStrategy
    /**
     * Not assigned in this class, yet onCreate reads ownerLorderio from it, so it must be set
     * before onCreate runs.
     */
    lateinit var userAppModel: UserAppModel
    
    private fun bindClickListeners() {
        binding.backButton.setClickAction { onBackClicked() }
        binding.sendButton.setClickAction { onSendClicked() }
        binding.articleImage.setClickAction { onImageClicked() }
        binding.scopeLayout.setClickAction { onScopeClicked() }
        binding.twitterLayout.setClickAction { onTwitterClicked() }
        binding.publishDateLayout.setClickAction { onPublishDateClicked() }
        binding.menuLayout.setClickAction { onMenuClicked() }
        binding.tagLayout.setClickAction { onTagClicked() }
    }

    private fun onBackClicked() {
        hideKeyboardAndFinish()
    }

    private fun onSendClicked() {
        // A disclosed article goes straight to saving. Otherwise the course dialog opens, but only
        // when the scope is an OwnerInfo; any other scope makes the tap do nothing.
        if (viewModel.articleEditor.isDisclosed()) {
            onSaveClicked()
        } else {
            val course = viewModel.articleEditor.disclosureScope as? OwnerInfo ?: return
            CourseDialog(this, course).show()
        }
    }

    private fun onImageClicked() {
        ViewPagerDialog(this, ImagePagerAdapter(this, viewModel.articleEditor.getThumbnailUrls(), this)).show()
    }

    private fun onScopeClicked() {
        val scopes = userAppModel.ownerLorderio.disclosedCourses
        val title = getString(R.string.article_scope_title)
        val options = scopes.map { it.getDisclosureText(this) }
        // indexOf returns -1 when the current scope is not among the disclosed courses, and the
        // result passes through minusOneToZero before it becomes the dialog's preselected index.
        val index = scopes.indexOf(viewModel.articleEditor.disclosureScope).minusOneToZero
        // The options list was mapped from this same scopes list, so the index `which` selects the
        // matching course.
        SingleChoiceDialog(this, title, options, index) { which -> viewModel.articleEditor.disclosureScope = scopes[which]; refreshScope() }.show()
    }

    private fun onTwitterClicked() {
        // Once the post has gone out, the flag is locked and the tap only shows a toast.
        if (viewModel.articleEditor.twitterPostStatus.isPosted) {
            showToast(R.string.twitter_not_available)
        } else {
            viewModel.articleEditor.twitter = !viewModel.articleEditor.twitter
            refreshTwitter()
        }
    }

    private fun onPublishDateClicked() {
        val title = getString(R.string.publish_date)
        // When no date is set, the picker starts from a fresh AppDate().
        DateTimePicker.show(this, title, title, viewModel.articleEditor.publishedDate.orDefault(AppDate()), false, ::onPublishDateSelected)
    }

    private fun onPublishDateSelected(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        val publishedDate = AppDate(year, month, day, hour, minute)
        // The editor checks the picked date. A rejected date leaves publishedDate unchanged and
        // opens the course dialog instead, and only when the scope is an OwnerInfo.
        if (viewModel.articleEditor.isDisclosedAt(publishedDate)) {
            viewModel.articleEditor.publishedDate = publishedDate
            refreshPublishDate()
        } else {
            val course = viewModel.articleEditor.disclosureScope as? OwnerInfo ?: return
            CourseDialog(this, course).show()
        }
    }

    private fun onMenuClicked() {
        val title = getString(R.string.menu_title)
        val options = viewModel.articleMenus.map { it.name }
        val ids = viewModel.articleMenus.map { it.id }
        // The menu id is looked up in ids, which runs parallel to options, so a missing id (-1)
        // passes through clampNonNegative before it is used as the preselection.
        val index = ids.indexOf(viewModel.articleEditor.menuId).clampNonNegative
        SingleChoiceDialog(this, title, options, index) { which -> onMenuSelected(which) }.show()
    }

    private fun onMenuSelected(which: Int) {
        viewModel.articleEditor.menuId = viewModel.articleMenus[which].id
        refreshMenu()
    }

    private fun onTagClicked() {
        val fragment = OwnerTagsFragment.newInstance(
            viewModel.articleEditor.tags,
            viewModel.articleEditor.recommendTags.ifEmpty { viewModel.menuListValue }
        )
        fragment.setListener(this)
        fragment.show(supportFragmentManager, null)
    }

    /**
     * Called only from onLorderioLoaded once the lorderio is accepted, so the form stays empty
     * while loading or after a rejection.
     */
    private fun initViews() = binding.run {
        sendButton.text = newEditStratetgy.getSendButtonText(this@ArticleEditorActivity)
        articleImage.load(viewModel.articleEditor.mainImage(), lifecycleOwner = this@ArticleEditorActivity)
        // The multiple-image icon shows only when imageUris.size counts as plural.
        multipleImageIcon.run { visibility = if (viewModel.articleEditor.imageUris.size.isPlural) View.VISIBLE else View.GONE }
        articleTitle.setText(viewModel.articleEditor.title)
        description.setText(viewModel.articleEditor.description)
        refreshScope()
        refreshMenu()
        refreshTags()
        refreshTwitter()
        refreshPublishDate()
        refreshTwitterSwitch()
    }

    private fun refreshMenu() {
        binding.menuName.setText(viewModel.menuName)
    }

    private fun refreshPublishDate() = binding.run {
        // A null publishedDate shows the publish_date_unset text.
        publishDateText.setText(viewModel.articleEditor.publishedDate?.toDateTimeString().orDefault(getString(R.string.publish_date_unset)))
    }

    private fun refreshScope() = binding.run {
        scopeText.setText(viewModel.articleEditor.disclosureScope.getDisclosureText(this@ArticleEditorActivity))
    }

    private fun refreshTags() {
        binding.tagText.setText(viewModel.articleEditor.joinTags())
    }

    private fun refreshTwitterSwitch() = binding.run {
        twitterSwitch.isChecked = viewModel.articleEditor.commentPermission
    }

    private fun refreshTwitter() {
        binding.run {
            // A hidden Twitter row, because the lorderio has Twitter disabled, is left untouched.
            // The visibility is set in onCreate before initViews can call this.
            if (twitterLayout.visibility == View.GONE) return
            twitterText.apply {
                text = when {
                    viewModel.articleEditor.twitterPostStatus.isPosted -> getString(R.string.twitter_not_available)
                    viewModel.articleEditor.twitter -> getString(R.string.twitter_post)
                    else -> ""
                }
            }
            twitterIcon.apply {
                setImageResource(if (viewModel.articleEditor.twitter) R.drawable.ic_twitter_on else R.drawable.ic_twitter_off)
            }
        }
    }

    /**
     * Stores the new check state as the comment permission, then sets the switch from that stored
     * value.
     */
    private fun onTwitterSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) = binding.run {
        viewModel.articleEditor.commentPermission = isChecked
        refreshTwitterSwitch()
    }

    private fun observeViewModel() {
        viewModel.lorderioFlow.observeNonNull(this, ::onLorderioLoaded)

        viewModel.saveStateFlow.observeAll(this, ::showPublishConfirm)
        viewModel.loadingFlow.observeNonNull(this, ::toggleLoading)
        viewModel.updatingFlow.observeNonNull(this, ::toggleSavingMessage)
        viewModel.errorFlow.observeAll(this, ::showSaveMessage)
    }

    private fun toggleLoading(isLoading: Boolean) {
        // While loading, the secure flag is enabled. When loading ends, the content layout is
        // animated in.
        if (isLoading) enableSecureFlag() else animateContentLayout()
    }

    private fun toggleSavingMessage(isSaving: Boolean) {
        // dismissProgress here also closes the progress that onSaveClicked opens.
        if (isSaving) showProgress(getString(R.string.saving)) else dismissProgress()
    }

    private fun showSaveMessage(result: Pair<String, Boolean>) {
        // The pair carries the message text and whether the save succeeded. The screen closes
        // after the message only when that flag is true.
        val (message, saved) = result
        showMessage(message) { finishIfSaved(saved) }
    }

    /**
     * Returns Unit for an unsaved result so the if stays a single expression.
     */
    private fun finishIfSaved(saved: Boolean) = if (saved) finish() else Unit

    private fun onLorderioLoaded(ownerLorderio: OwnerLorderio) {
        when {
            // A lorderio with no menus leaves nothing to file the article under, so the screen
            // closes after the dialog.
            ownerLorderio.menus.isEmpty() -> DefaultOkDialog(this) { finishOnInvalid() }.show()
            // A free article whose overLimit value exceeds the lorderio's movieCapacity cannot be
            // edited, so the screen closes after the notice instead of filling the form.
            viewModel.articleEditor.isNewVideoOnly() && viewModel.articleEditor.getVideoLength(this) > ownerLorderio.movieCapacity -> ConfirmNoticeDialog(this) { finishOnOverLimit() }.show()
            else -> initViews()
        }
    }

    private fun finishOnInvalid() {
        finish()
    }

    private fun finishOnOverLimit() {
        finish()
    }

    private fun showPublishConfirm(publish: Boolean) {
        // The result is stored and the screen closed only after the user confirms the dialog.
        OkDialog(this) { publishArticle(publish) }.show()
    }

    private fun publishArticle(value: Boolean) {
        setEditorResult(value)
        hideKeyboardAndFinish()
    }

    private fun setEditorResult(value: Boolean) {
        // true records ArticleEvent.Reload. false records an Update carrying the id of the editor
        // taken from the intent.
        putResult("article_editor_result", if (value) ArticleEvent.Reload else ArticleEvent.Update(articleEditor.id))
    }

    private fun onSaveClicked() {
        // Progress appears at once. It is removed when updatingFlow emits false.
        showProgress(getString(R.string.saving))

        // The first matching branch wins. For example, a new article that also has an SNS URL
        // takes saveArticleWithThumbnail and not saveArticle. Both thumbnail branches send the
        // current image view as PNG bytes.
        when {
            viewModel.articleEditor.hasSnsUrl() -> viewModel.saveArticleWithThumbnail(this, binding.articleImage.toPngBytes())
            viewModel.articleEditor.isNewVideoOnly() -> viewModel.uploadThumbnail(this, binding.articleImage.toPngBytes())
            viewModel.articleEditor.isNew -> viewModel.saveArticle(this)
            else -> viewModel.publishArticle(this)
        }
    }

    override fun injectList(list: List<String>) {
        viewModel.articleEditor.tags = list
        refreshTags()
    }

    /**
     * The boolean is ignored. Only the strategy's analytics event is logged.
     */
    override fun onResult(value: Boolean) {
        newEditStratetgy.performAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeHelper().applyEdgeToEdge(binding.root)
        // Copied before the strategy is chosen or any observer or listener can read
        // viewModel.articleEditor.
        viewModel.articleEditor = articleEditor
        // The editor's isNew flag picks which strategy supplies the title, the send-button text,
        // the label and the analytics call.
        newEditStratetgy = if (viewModel.articleEditor.isNew) EditStrategy.ExistingArticleStrategy() else EditStrategy.NewArticleStrategy()

        observeViewModel()
        bindClickListeners()

        binding.run {
            titleText.text = newEditStratetgy.getTitle(this@ArticleEditorActivity)

            // The length limit and the number shown in the hint are both 20 and must change
            // together.
            articleTitle.setMaxLength(20)
            articleTitle.hint = getString(R.string.title_hint, 20)
            articleTitle.addTextChangedListener(object : TextWatcher {

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // The title is stored on every edit, and the send button is enabled only while
                    // the plain-text title is non-empty.
                    viewModel.articleEditor.title = articleTitle.getPlainText()
                    sendButton.isEnabled = articleTitle.getPlainText().isNotEmpty()
                }

            })

            description.setMaxLength(1000)
            description.hint = getString(R.string.description_hint, 1000)
            description.addTextChangedListener(object : TextWatcher {

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable) {
                    viewModel.articleEditor.description = description.getPlainText()
                }

            })
            editDescriptionLabel.text = newEditStratetgy.getLabel(this@ArticleEditorActivity)
            twitterLayout.visibility = if (userAppModel.ownerLorderio.enableTwitterPost) View.VISIBLE else View.GONE
            twitterSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onTwitterSwitchChanged(buttonView, isChecked) }
        }

        // Grows the description box with its line count: 22dp per line, kept between 88dp and 270dp.
        binding.description.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onAfterTextChanged(editable: Editable?) {
                // Line count is the number of newline characters plus one. Three lines give 66dp,
                // which rises to the 88dp floor. Fifteen lines give 330dp, which is capped at
                // 270dp.
                val lines = (binding.description.text?.count { it == '\n' } ?: 0) + 1
                val lp = binding.description.layoutParams
                // The clamped dp value is converted to pixels before being set as the height.
                lp.height = maxOf(88, minOf(270, lines * 22)).dpToPxInt()
                binding.description.layoutParams = lp
            }
        })

        // Links the description box to the enclosing scroll view for touch scrolling.
        binding.description.attachScrollTouchHandler(binding.scrollView)

        // Loading starts only after the observers are registered. initViews runs from
        // onLorderioLoaded, so the form stays unfilled until the lorderio arrives.
        viewModel.loadLorderio()
    }

	companion object {
		/**
		 * Builds the intent for this screen, carrying the editor as an extra named articleEditor.
		 */
		fun newIntent(context: Context, articleEditor: ArticleEditor): Intent {
			val intent = Intent(context, ArticleEditorActivity::class.java)
			intent.putExtra("articleEditor", articleEditor)
			return intent
		}
	}

	/**
	 * Two variants. Each names three string resources and an analytics event, and the shared
	 * getters resolve the resources against the given context.
	 */
	private sealed class EditStrategy {
        abstract val titleRes: Int
        abstract val sendButtonRes: Int
        abstract val labelRes: Int

        abstract fun performAction()

        fun getSendButtonText(context: Context): String = context.getString(sendButtonRes)
        fun getLabel(context: Context): String = context.getString(labelRes)
        fun getTitle(context: Context): String = context.getString(titleRes)

        class NewArticleStrategy : EditStrategy() {
            override val titleRes = R.string.edit_article_title
            override val sendButtonRes = R.string.edit_article_label
            override val labelRes = R.string.hint_title

            override fun performAction() {
                AnalyticsEvents.logArticleListView()
            }
        }

        class ExistingArticleStrategy : EditStrategy() {
            override val titleRes = R.string.new_article_title
            override val sendButtonRes = R.string.article_hint
            override val labelRes = R.string.article_description

            override fun performAction() {
                AnalyticsEvents.logArticleEditView()
            }
        }
    }
}

/*
 * Hosts a tab strip and one content fragment at a time for each article kind, and turns view model
 * events into screen actions. The activity sets up its observers, click handlers and tab listener
 * first. It then asks for the lorderio and shows the article list. Selecting a tab maps its
 * position back to an ArticleKind and swaps in a new fragment. Edit and save events from the view
 * models open the editor or the publish screen. When the editor returns, the currentFragment field
 * decides whether the list reloads.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.article.ArticleEditor
import app.article.ArticleKind
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.TabsBinding
import extensions.bindingLazy
import app.article.format.contentTypeLabel
import extensions.registerResultLauncher
import extensions.replaceFragment
import extensions.setClickAction
import app.article3.ArticleEditViewModel
import app.article3.LorderioActivityLauncher
import app.article3.OwnerLorderioViewModel
import javax.inject.Inject
import com.dalvorix.skiyaki.bitfanUser.ui.listeners.TabSelectedListener as TabListener
import app.account.api.UserAppModel
import util.observeNonNull

@AndroidEntryPoint
class ArticleListContainerActivity : HiltArticleListContainerActivity() {

    @Inject
    lateinit var userAppModel: UserAppModel
    @Inject lateinit var addArticleBottomSheet: LorderioActivityLauncher

    companion object IntentBuilder {
        fun createIntent(context : Context): Intent {
            return Intent(context, ArticleListContainerActivity::class.java)
        }
    }

    private val articleListViewModel: OwnerLorderioViewModel by viewModels()
    private val tabViewModel: ArticleEditViewModel by viewModels()
    private val binding: TabsBinding by bindingLazy { createBinding() }
    /**
     * Created as a field initializer, so the launcher exists before onCreate runs. Every result it
     * receives is cast to ArticleEvent and passed to handleEditorResult.
     */
    private val editorResultLauncher: ActivityResultLauncher<Intent> =
        registerResultLauncher("article_editor_result") { handleEditorResult(it as ArticleEvent) }

    /**
     * Holds the fragment most recently passed to replaceFragment by showTab. onCreate always calls
     * showTab, so this field is only null before that call.
     */
    private var currentFragment: Fragment? = null


    private fun createBinding(): TabsBinding {
        return TabsBinding.inflate(layoutInflater)
    }

    // Reloads the article list when the editor reports a change
    private fun handleEditorResult(activityResult: ArticleEvent) {
        // Update results are ignored. A Reload also does nothing when the current tab is not the
        // article list, because the safe cast then gives null.
        when (activityResult) {
            ArticleEvent.Reload -> {
                (currentFragment as? OwnerArticleListFragment)?.reloadArticles()
            }

            is ArticleEvent.Update -> {}
        }
    }

    private fun onTabSelected(kind: ArticleKind) {
        showTab(kind)
    }

    private fun showTab(kind: ArticleKind) {
        // Each selection builds a new fragment instance, so going back to a tab does not reuse the
        // earlier fragment or its state.
        val fragment = when (kind) {
            ArticleKind.Article -> OwnerArticleListFragment.create()
            ArticleKind.Instagram -> LorderioFragment.newInstance()
            ArticleKind.Youtube -> YoutubeFragment.newInstance()
        }

        // The field is recorded before the swap, so it always names the fragment that is shown.
        currentFragment = fragment
        replaceFragment(fragment)
    }

    private fun observeViewModels() {
        articleListViewModel.lorderioEvent.observeNonNull(this) { addAllTabs(it) }
        articleListViewModel.lorderioResultEvent.observeNonNull(this) { openLorderioSheet(it) }
        articleListViewModel.errorEvent.observeNonNull(this) { showMessageAndMaybeFinish(it) }
        tabViewModel.editor.observeNonNull(this) { launchArticleEditor(it) }
        tabViewModel.saved.observeNonNull(this) { launchSnsPublish(it) }
    }

    /**
     * Adds one tab per ArticleKind in declaration order, and each lorderio event adds them again;
     * the value it carries is never read.
     */
    private fun addAllTabs(unit: Unit) {
        // Tabs are added in values() order, so a tab's position equals its kind's ordinal. The
        // listener in onCreate relies on this when it calls fromOrdinal.
        ArticleKind.values().forEach { kind ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(kind.contentTypeLabel))
        }
    }

    /**
     * The Boolean is passed on unchanged to the sheet as isExist.
     */
    private fun openLorderioSheet(pair: Pair<OwnerLorderio, Boolean>) {
        val (lorderio, isExist) = pair
        addArticleBottomSheet.showLorderio(lorderio, isExist)
    }

    private fun showMessageAndMaybeFinish(pair: Pair<String, Boolean>) {
        val (message, shouldFinish) = pair
        // finish is called from the callback given to showMessage, not right away, so the message
        // is shown before the activity can close.
        showMessage(message) {
            finishIfRequested(shouldFinish)
        }
    }

    private fun finishIfRequested(shouldFinish: Boolean) {
        if (shouldFinish) {
            finish()
        }
    }

    private fun launchArticleEditor(editor: ArticleEditor) {
        editorResultLauncher.launch(
            ArticleEditorActivity.newIntent(
                context = this,
                articleEditor = editor
            )
        )
    }

    /**
     * The Unit value is not read. Each saved event starts a new publish activity.
     */
    private fun launchSnsPublish(unit: Unit) {
        startActivity(SnsPublishActivity.newIntent(context = this))
    }

    private fun setupClickListeners() {
        // imageView closes the screen, while imageView2 starts the new-article flow through the
        // lorderio load.
        binding.imageView.setClickAction(this::closeOnBack)
        binding.imageView2.setClickAction(this::requestNewArticle)
    }

    /**
     * The plus button does not open the editor directly; it loads the lorderio, and the resulting
     * event opens the sheet.
     */
    private fun requestNewArticle(view: View) {
        articleListViewModel.loadLorderio()
    }

    private fun closeOnBack(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        edgeToEdgeHelper().applyEdgeToEdge(binding.root)
        // Observers are attached before refreshLorderio runs, so the first lorderio and error events
        // are not missed.
        observeViewModels()
        setupClickListeners()

        binding.tabLayout.addOnTabSelectedListener(object : TabListener {
            override fun onTabSelected(position: Int) {
                onTabSelected(ArticleKind.fromOrdinal(position))
            }
        })

        articleListViewModel.refreshLorderio()
        // The article list is shown directly here, before the lorderio event has added any tabs to
        // the layout.
        showTab(ArticleKind.Article)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is forwarded through getCurrentFragment rather than the currentFragment
        // field. Nothing happens if that call returns null.
        getCurrentFragment()?.onNewIntent(intent)
    }
}

package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import app.account.api.OwnerLorderioState
import app.account2.ChatNavigator
import app.account2.NavigationHelper
import app.article2.NavigationTarget
import app.groupchat3.GroupChatOwnerListSheet
import app.intents.BroadcastIntents
import app.intents.CourseIntents
import app.intents.GroupChatIntents
import app.intents.IntentFactory
import base.observeEvent
import com.dalvorix.skiyaki.bitfanUser.R
import javax.inject.Inject

/**
 * One owner's fan-club page: the owner's name, articles, the membership (lorderio courses) and group
 * chat entries. Opened through [LorderioNavigator.createOwnerIntent]; after the first load it goes on
 * to the target it was opened with (a broadcast or a group chat).
 */
class OwnerActivity : OwnerActivityBase() {

    companion object {
        private const val EXTRA_FEED_OWNER_CODE = "feedOwnerCode"
        private const val EXTRA_NEXT_TRANSITION = "nextTransition"

        fun createIntent(context: Context, feedOwnerCode: String, nextTransition: NavigationTarget): Intent =
            Intent(context, OwnerActivity::class.java)
                .putExtra(EXTRA_FEED_OWNER_CODE, feedOwnerCode)
                .putExtra(EXTRA_NEXT_TRANSITION, nextTransition)
    }

    @Inject
    lateinit var articleDirections: IntentFactory

    @Inject
    lateinit var broadcastDirections: BroadcastIntents

    @Inject
    lateinit var groupChatDirections: GroupChatIntents

    @Inject
    lateinit var launchActivityViewModelManager: ChatNavigator

    @Inject
    lateinit var pushMessageReceiverManagerFactory: NavigationHelper

    @Inject
    lateinit var subscriptionDirections: CourseIntents

    @Inject
    lateinit var userAppModel: OwnerLorderioState

    private val viewModel: OwnerViewModel by viewModels()

    private val feedOwnerCode: String by lazy { intent.getStringExtra(EXTRA_FEED_OWNER_CODE).orEmpty() }

    /** Taken once: a recreated screen does not open the target again. */
    private var nextTransition: NavigationTarget? = null

    private lateinit var nameText: TextView
    private lateinit var loading: ProgressBar
    private lateinit var membershipButton: Button
    private lateinit var groupChatButton: Button
    private lateinit var articleList: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_owner)
        nameText = findViewById(R.id.owner_name)
        loading = findViewById(R.id.owner_loading)
        membershipButton = findViewById(R.id.owner_membership_button)
        groupChatButton = findViewById(R.id.owner_group_chat_button)
        articleList = findViewById(R.id.owner_articles)
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            nextTransition = intent.getParcelableExtra(EXTRA_NEXT_TRANSITION)
        }

        findViewById<Button>(R.id.owner_follow_button).setOnClickListener {
            viewModel.follow(OwnerViewModel.Event.EmptyEvent)
        }
        membershipButton.setOnClickListener {
            startActivity(
                subscriptionDirections.createCourseListIntent(
                    this, viewModel.lorderioCode, feedOwnerCode, viewModel.courseId.takeIf { it != 0L }
                )
            )
        }
        groupChatButton.setOnClickListener {
            GroupChatOwnerListSheet.newInstance(viewModel.lorderioCode).show(supportFragmentManager, null)
        }
        articleList.setOnItemClickListener { _, _, position, _ ->
            viewModel.getArticles().getOrNull(position)?.let {
                viewModel.follow(OwnerViewModel.Event.Article(it.id))
            }
        }

        launchActivityViewModelManager.observeEvents()
        observeViewModel()

        viewModel.setFeedOwner(feedOwnerCode, userAppModel.userCode)
        viewModel.updateLanguage(languageUtil.getLanguageCode())
    }

    private fun observeViewModel() {
        viewModel.loadingEvent.observe(this) { loading.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.languageEvent.observeEvent(this) { owner ->
            nameText.text = owner.name
            // The contents are loaded in the owner's settings, so only once they are known.
            if (viewModel.hasInitContent) viewModel.reloadData() else viewModel.loadInitialContent()
        }
        viewModel.articleListEvent.observe(this) { data ->
            showContents()
            if (data != null) openNextTransition()
        }
        viewModel.courseEvent.observeEvent(this) { showContents() }
        viewModel.articlePageEvent.observe(this) { showContents() }
        viewModel.followEvent.observeEvent(this) { event ->
            when (event) {
                is OwnerViewModel.Event.Article ->
                    startActivity(articleDirections.createIntent(this, event.articleId))
                is OwnerViewModel.Event.GroupChat ->
                    startActivity(groupChatDirections.createGroupChatIntent(this, event.groupChatKey, null))
                else -> Unit
            }
        }
        viewModel.errorEvent.observeEvent(this) { (messageRes, _) ->
            Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showContents() {
        membershipButton.visibility = if (viewModel.isMembershipEnabled) View.VISIBLE else View.GONE
        groupChatButton.visibility =
            if (viewModel.serviceStatus.canViewGroupChat) View.VISIBLE else View.GONE
        articleList.adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, viewModel.getArticles().map { it.title })
    }

    private fun openNextTransition() {
        val target = nextTransition ?: return
        nextTransition = null
        when (target) {
            is NavigationTarget.ToBroadcast ->
                startActivity(broadcastDirections.createBroadcastIntent(this, target.broadcast))
            is NavigationTarget.ToGroupChat ->
                startActivity(groupChatDirections.createGroupChatIntent(this, target.groupChatKey, target.contentId))
            else -> Unit
        }
    }
}

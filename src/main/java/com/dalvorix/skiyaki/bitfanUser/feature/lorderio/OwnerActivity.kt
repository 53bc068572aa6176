/*
 * The page is built from view model events. onCreate finds the views, keeps the opening target,
 * wires the buttons and both lists' end-of-scroll loads, starts observing, and only then hands the
 * owner code and language to the view model. The arrival of the owner's name starts the first
 * content load or a reload. The first content event fills both lists and is where the pending
 * target opens. Broadcast pages are appended to the broadcasts field and the whole list is
 * repartitioned each time, while article pages are appended to the adapter, and each list's tag
 * holds the latest paging meta.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.account.api.OwnerLorderioState
import app.account2.ChatNavigator
import app.account2.NavigationHelper
import app.article.Article
import app.article.TimeMeta
import app.article.list.BaseListAdapter
import app.article2.NavigationTarget
import app.broadcast.ArchiveInputData
import app.broadcast.Broadcast
import app.currency.Meta
import app.groupchat3.GroupChatOwnerListSheet
import app.intents.BroadcastIntents
import app.intents.CourseIntents
import app.intents.GroupChatIntents
import app.intents.IntentFactory
import base.observeEvent
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastListAdapter
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLists
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput
import javax.inject.Inject
import ui.listeners.EndlessScrollListener

/**
 * One owner's fan-club page: the owner's name, broadcasts, articles, the membership (lorderio courses)
 * and group chat entries. Opened through [LorderioNavigator.createOwnerIntent]; after the first load it
 * goes on to the target it was opened with (a broadcast or a group chat). Broadcasts and articles load
 * their next page when their list is scrolled to its end.
 */
class OwnerActivity : OwnerActivityBase() {

    /**
     * Extra keys shared by createIntent and the reads in onCreate and feedOwnerCode.
     */
    companion object {
        private const val EXTRA_FEED_OWNER_CODE = "feedOwnerCode"
        private const val EXTRA_NEXT_TRANSITION = "nextTransition"

        /**
         * The target must be Parcelable, as onCreate reads it back with getParcelableExtra.
         */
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

    /**
     * observeEvents is called on it in onCreate, before the view model's events are observed.
     */
    @Inject
    lateinit var launchActivityViewModelManager: ChatNavigator

    @Inject
    lateinit var pushMessageReceiverManagerFactory: NavigationHelper

    @Inject
    lateinit var subscriptionDirections: CourseIntents

    /**
     * Supplies the current user's code that is passed to setFeedOwner.
     */
    @Inject
    lateinit var userAppModel: OwnerLorderioState

    private val viewModel: OwnerViewModel by viewModels()

    /**
     * Empty when the intent lacks the extra.
     */
    private val feedOwnerCode: String by lazy { intent.getStringExtra(EXTRA_FEED_OWNER_CODE).orEmpty() }

    /** Taken once: a recreated screen does not open the target again. */
    private var nextTransition: NavigationTarget? = null

    private lateinit var nameText: TextView
    private lateinit var loading: ProgressBar
    private lateinit var membershipButton: Button
    private lateinit var groupChatButton: Button
    private lateinit var broadcastList: RecyclerView
    private lateinit var articleList: RecyclerView

    /** The broadcasts of all pages loaded so far; the reserved ones show in the pager above the others. */
    private var broadcasts: List<Broadcast> = emptyList()

    /** Made once the owner is known, for the owner's icon that stands for a missing thumbnail. */
    private val broadcastAdapter by lazy {
        // Both Rect callbacks of the adapter do nothing on this screen; a broadcast tap goes to
        // toggleBroadcast.
        val none = { _: Broadcast, _: Rect -> }
        BroadcastListAdapter(this, viewModel.settings.imageKeywords, false, false, viewModel::toggleBroadcast, none, none)
    }

    /** The article titles of all pages loaded so far; a tap opens the article once the owner is followed. */
    private val articleAdapter = object : BaseListAdapter<Article>(this) {
        // The root of simple_list_item_1 is a TextView, which onBindViewHolder casts to.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val article = items[position]
            (holder.itemView as TextView).text = article.title
            // The tap goes through follow; the article opens only when followEvent answers with an
            // Article event.
            holder.itemView.setOnClickListener { viewModel.follow(OwnerViewModel.Event.Article(article.id)) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_owner)
        nameText = findViewById(R.id.owner_name)
        loading = findViewById(R.id.owner_loading)
        membershipButton = findViewById(R.id.owner_membership_button)
        groupChatButton = findViewById(R.id.owner_group_chat_button)
        broadcastList = findViewById(R.id.owner_broadcasts)
        articleList = findViewById(R.id.owner_articles)
        // The article list gets its adapter at once; the broadcast list gets its adapter only in
        // showBroadcasts.
        articleList.adapter = articleAdapter
        // The target is read only on a fresh start. The deprecated getParcelableExtra(String)
        // overload is used here, hence the suppression.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            nextTransition = intent.getParcelableExtra(EXTRA_NEXT_TRANSITION)
        }

        findViewById<Button>(R.id.owner_follow_button).setOnClickListener {
            // EmptyEvent only asks to follow; the when in followEvent opens nothing for it.
            viewModel.follow(OwnerViewModel.Event.EmptyEvent)
        }
        // A course id of 0 is passed as null.
        membershipButton.setOnClickListener {
            startActivity(
                subscriptionDirections.createCourseListIntent(
                    this, viewModel.lorderioCode, feedOwnerCode, viewModel.courseId.takeIf { it != 0L }
                )
            )
        }
        groupChatButton.setOnClickListener {
            // The sheet is shown in the activity's fragment manager with no tag.
            GroupChatOwnerListSheet.newInstance(viewModel.lorderioCode).show(supportFragmentManager, null)
        }
        // Each list's tag holds its paging meta, which the listener reads at the list's end.
        broadcastList.addOnScrollListener(object : EndlessScrollListener(true, null) {
            // The broadcast list asks for more by page number, while the article list below asks
            // by the TimeMeta it found.
            override fun onPageReached(page: Int) = viewModel.loadBroadcasts(page)
        })
        articleList.addOnScrollListener(object : EndlessScrollListener(true, null) {
            override fun onMetaChanged(meta: TimeMeta) = viewModel.loadMeta(meta)
        })

        launchActivityViewModelManager.observeEvents()
        observeViewModel()

        // The observers are in place before these calls start the loads; updateLanguage passes the
        // language code from languageUtil.
        viewModel.setFeedOwner(feedOwnerCode, userAppModel.userCode)
        viewModel.updateLanguage(languageUtil.getLanguageCode())
    }

    private fun observeViewModel() {
        // Any value other than true, null included, hides the spinner.
        viewModel.loadingEvent.observe(this) { loading.visibility = if (it == true) View.VISIBLE else View.GONE }
        // The name is set each time the event fires; hasInitContent turns every later arrival into
        // a reload.
        viewModel.languageEvent.observeEvent(this) { owner ->
            nameText.text = owner.name
            // The contents are loaded in the owner's settings, so only once they are known.
            if (viewModel.hasInitContent) viewModel.reloadData() else viewModel.loadInitialContent()
        }
        // The two buttons' visibility is refreshed even when data is null; only real data fills
        // the lists and opens the pending target.
        viewModel.articleListEvent.observe(this) { data ->
            showContents()
            if (data != null) {
                showArticles(data.articles, data.articleMeta)
                showBroadcasts(data.broadcasts, data.broadcastMeta)
                // Runs after both lists are filled. openNextTransition clears the target, so later
                // events open nothing.
                openNextTransition()
            }
        }
        // Fills the lists the same way as the first load, but without opening the pending target.
        viewModel.courseEvent.observeEvent(this) { data ->
            showContents()
            showArticles(data.articles, data.articleMeta)
            showBroadcasts(data.broadcasts, data.broadcastMeta)
        }
        viewModel.articlePageEvent.observe(this) { page ->
            if (page == null) return@observe
            // The page is appended, not replaced, and the tag moves to the new meta, so the next
            // end of list loads after this page.
            articleAdapter.appendItems(page.first)
            articleList.tag = page.second
        }
        // The page is added to everything loaded so far and all of it is repartitioned. With 20
        // loaded (2 reserved) plus 20 more (1 reserved), the pager shows 3 and the list 37.
        viewModel.broadcastEvent.observeEvent(this) { (page, meta) -> showBroadcasts(broadcasts + page, meta) }
        // The check is true while the user's own broadcast is on air (in a channel): no other one opens then.
        viewModel.broadcastStatusEvent.observeEvent(this) { (inChannel, broadcast) ->
            if (inChannel) {
                Toast.makeText(this, R.string.broadcast_restrict_message, Toast.LENGTH_SHORT).show()
            } else {
                openBroadcast(broadcast)
            }
        }
        // Only Article and GroupChat events open screens; the group chat opens with no content id.
        viewModel.followEvent.observeEvent(this) { event ->
            when (event) {
                is OwnerViewModel.Event.Article ->
                    startActivity(articleDirections.createIntent(this, event.articleId))
                is OwnerViewModel.Event.GroupChat ->
                    startActivity(groupChatDirections.createGroupChatIntent(this, event.groupChatKey, null))
                else -> Unit
            }
        }
        // The second part of the error pair is ignored.
        viewModel.errorEvent.observeEvent(this) { (messageRes, _) ->
            Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showContents() {
        // Both buttons follow the view model's flags on every content event.
        membershipButton.visibility = if (viewModel.isMembershipEnabled) View.VISIBLE else View.GONE
        groupChatButton.visibility =
            if (viewModel.serviceStatus.canViewGroupChat) View.VISIBLE else View.GONE
    }

    private fun showArticles(articles: List<Article>, meta: TimeMeta) {
        // Replaces the article items, whereas the page observer appends them.
        articleAdapter.setItems(articles)
        articleList.tag = meta
    }

    private fun showBroadcasts(loaded: List<Broadcast>, meta: Meta) {
        broadcasts = loaded
        // partition keeps each side in the order it was loaded.
        val (reserved, others) = loaded.partition { it.status.isReservation }
        broadcastAdapter.submitLists(BroadcastLists(others, meta, reserved))
        // The adapter is set only once; later calls only submit new lists.
        if (broadcastList.adapter == null) broadcastList.adapter = broadcastAdapter
        broadcastList.tag = meta
    }

    /** A finished broadcast opens its archive, a live one the receive screen. */
    private fun openBroadcast(broadcast: Broadcast) {
        // isOwnFeed goes only into the archive input.
        val owner = viewModel.settings
        startActivity(
            if (broadcast.status.isCompleted) {
                broadcastDirections.createBroadcastEditIntent(
                    this, ArchiveInputData.fromBroadcastOwner(broadcast, owner, viewModel.isOwnFeed)
                )
            } else {
                broadcastDirections.createBroadcastReceiveIntent(
                    this, BroadcastReceiveInput.fromBroadcastAndOwner(broadcast, owner)
                )
            }
        )
    }

    private fun openNextTransition() {
        val target = nextTransition ?: return
        // Cleared before anything is started, so the target opens at most once per fresh start.
        nextTransition = null
        // Other target kinds are ignored; a group chat target passes its content id on.
        when (target) {
            is NavigationTarget.ToBroadcast ->
                startActivity(broadcastDirections.createBroadcastIntent(this, target.broadcast))
            is NavigationTarget.ToGroupChat ->
                startActivity(groupChatDirections.createGroupChatIntent(this, target.groupChatKey, target.contentId))
            else -> Unit
        }
    }
}

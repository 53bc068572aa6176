/*
 * Shows a dismissible sheet listing who reacted to one group chat content item, with a count row
 * that works as tabs and one paged user list per reaction type. The chat key and content id come
 * from the fragment arguments and feed the view model factory; the fragment then observes counts,
 * user pages, loading state and errors from that view model. Picking a tab shows the matching list
 * and tells the view model the new type, and scrolling a list asks for the next page. The user
 * list and its adapter are looked up through viewModel.currentType, so each page is applied to
 * whichever list is current when it arrives.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import adapter.GroupChatActionCountAdapter
import adapter.GroupChatActionUserAdapter
import app.analytics.AnalyticsEvents
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.groupchat2.GroupChatActionUsers
import app.groupchat2.GroupChatKey
import app.groupchat2.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatAction
import dagger.hilt.android.AndroidEntryPoint
import databinding.GroupChatActionListBottomSheetBinding
import app.common.delegate.autoCleared
import events.observeEvent
import app.article.format.DialogUtils
import extensions.setClickAction
import extensions.setHeightRatio
import extensions.showMessageDialog
import javax.inject.Inject
import ui.listeners.EndlessScrollListener
import livedata.observeNonNull
import app.currency.ListPage
import app.common.res.StyleRes

@AndroidEntryPoint
class GroupChatActionSheet : GroupChatHiltFragment() {

    companion object {
        /**
         * The bundle keys here must match the ones read by the groupChatKey and contentId getters,
         * because the view model factory depends on both values.
         */
        fun newInstance(groupChatKey: GroupChatKey, contentId: Long): GroupChatActionSheet {
            val fragment = GroupChatActionSheet()
            fragment.arguments = bundleOf(
                "group_chat_key" to groupChatKey,
                "content_id" to contentId,
            )
            return fragment
        }
    }

    @Inject
    lateinit var assistedFactory: GroupChatActionListViewModel.AssistedFactory
    private var binding: GroupChatActionListBottomSheetBinding by autoCleared(this)

    /**
     * Created lazily on first access, and its factory reads the arguments, so the fragment must
     * have been built through newInstance first.
     */
    private val viewModel: GroupChatActionListViewModel by viewModels { createViewModelFactory() }

    // One user list per reaction type; only the selected type's list is visible.
    private val typeLists: MutableMap<ReactionType, RecyclerView> = mutableMapOf()

    private val groupChatKey: GroupChatKey
        get() {
            val arguments = requireArguments()
            // API 33 and above use the typed getParcelable, and older versions use the deprecated
            // form; the trailing !! throws if the key is absent.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("group_chat_key", GroupChatKey::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<GroupChatKey>("group_chat_key")
            }!!
        }
    private val contentId: Long
        get() {
            val arguments = requireArguments()
            // Bundle.getLong returns 0 when the key is missing, so a missing content id is not
            // caught here.
            return arguments.getLong("content_id")
        }

    private val countList get() = binding.countList
    private val countAdapter
        get() = binding.countList.adapter as GroupChatActionCountAdapter
    private val userAdapter
        get() = userList.adapter as GroupChatActionUserAdapter
    /**
     * The !! fails unless currentType has a list, and every ReactionType entry gets one in
     * onViewCreated, so this is only valid after that loop has run.
     */
    private val userList
        get() = typeLists[viewModel.currentType]!!

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return GroupChatActionListViewModel.provideFactory(
            assistedFactory,
            groupChatKey,
            contentId,
        )
    }

    private fun observeState() {
        viewModel.listEvents.observeNonNull(viewLifecycleOwner) { showCountAction(it) }
        viewModel.pageEvents.observeNonNull(viewLifecycleOwner) { applyUserList(it) }
        viewModel.loadingEvents.observeNonNull(viewLifecycleOwner) { applyBooleanState(it) }
        viewModel.errorEvents.observeEvent(viewLifecycleOwner) { showConfirmation(it) }
    }

    private fun showCountAction(action: GroupChatAction) {
        countList.isVisible = true
        // The count is stored under the type selected at the moment the event arrives.
        countAdapter.setAction(viewModel.currentType, action)
    }

    private fun applyUserList(users: GroupChatActionUsers) {
        val (list, meta) = users
        userAdapter.setUsers(list, meta)
        // The page metadata is also kept on the list view's tag, next to the copy given to the
        // adapter.
        userList.tag = meta
    }

    private fun applyBooleanState(value: Boolean) {
        if (value) {
            DialogUtils.prepareContentViews(this)
        } else {
            DialogUtils.clearContentViews(this)
        }
    }

    /**
     * A null message is shown as an empty dialog, and the sheet closes after the dialog only when
     * the flag is true.
     */
    private fun showConfirmation(pair: Pair<String?, Boolean>) {
        val (message, isDismiss) = pair
        showMessageDialog(message.orEmpty()) {
            if (isDismiss) {
                dismiss()
            }
        }
    }

    private fun setupCloseButton() {
        binding.closeButton.setClickAction { _ ->
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = GroupChatActionListBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logGroupChatReactionListView()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the sheet height is set again to 0.85 of the ratio base
        // each time it returns to the foreground.
        setHeightRatio(binding.heightView, 0.85)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState()
        setupCloseButton()
        countList.adapter = GroupChatActionCountAdapterImpl(requireContext())
        // One full-size list is stacked per reaction type in the container, and only the
        // ReactionType.None list starts out visible, matching the default tab.
        for (type in ReactionType.entries) {
            val list = RecyclerView(requireContext(), null, StyleRes.recyclerViewStyle).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                )
                layoutManager = LinearLayoutManager(requireContext())
                adapter = GroupChatActionUserAdapter(viewLifecycleOwner)
                // Each list has its own scroll listener, but all of them call the same loadPage,
                // so the view model decides which type the page belongs to.
                addOnScrollListener(object : EndlessScrollListener(true, null) {
                    override fun onPageReached(page: Int) {
                        viewModel.loadPage(ListPage(page))
                    }
                })
                isVisible = type == ReactionType.None
            }
            typeLists[type] = list
            binding.typeContainer.addView(list)
        }
        // This runs after every list is in typeLists, so the first page can be resolved through
        // userList.
        viewModel.refresh()
    }

    inner class GroupChatActionCountAdapterImpl(context: Context) :
        GroupChatActionCountAdapter(context) {
        /**
         * Every list except the chosen one is hidden before setTab runs, which keeps exactly one
         * list visible and keeps it in step with currentType.
         */
        override fun selectType(type: ReactionType) {
            for ((listType, list) in typeLists) {
                list.isVisible = listType == type
            }
            viewModel.setTab(type)
        }
    }
}

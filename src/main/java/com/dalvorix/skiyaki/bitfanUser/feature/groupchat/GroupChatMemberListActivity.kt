/*
 * Shows a searchable, paged list of a group chat's members and lets the user mute or unmute them
 * or pick one to mention. Search text and pull-to-refresh both go to setSearchString, and
 * scrolling asks for further pages. Search results, toggle events, loading state and errors from
 * the view model drive the views. Results go back as an Output extra on the launch intent: a mute
 * toggle sets RESULT_OK without finishing, while choosing a member to mention sets the result and
 * finishes.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import app.account.api.OwnerLorderioState
import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.annotation.Keep
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.adapter.GroupChatMemberAdapter
import app.groupchat2.GroupChatKey
import app.groupchat2.GroupChatMember
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import app.binding.SwipeListBinding
import app.dialog.MemberActionListener
import app.dialog.MemberActionsSheet
import event.observeEvents
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.hideKeyboard
import extensions.safelyEndTransition
import extensions.setClickAction
import extras.IntentExtras
import ui.listeners.EndlessScrollListener
import util.isNullOrSingle
import app.common.util.observeNonNull
import app.groupchat.GroupChatMembersViewModel

class GroupChatMemberListActivity : GroupChatMemberListActivityBase(), MemberActionListener {

    private val binding: SwipeListBinding by bindingLazy { SwipeListBinding.inflate(layoutInflater) }
    private val viewModel: GroupChatMembersViewModel by viewModels()

    private val groupChatKey: GroupChatKey by IntentExtras.extra()
    /**
     * Passed to each member's action sheet.
     */
    private val postableMessage: Boolean by IntentExtras.extra()

    private val memberAdapter: GroupChatMemberAdapter
        get() = binding.recyclerView.adapter as GroupChatMemberAdapter
    lateinit var userAppModel: OwnerLorderioState

    @Keep
    data class Output(val talkUser: RelatedUser, val changeMute: Boolean) : Parcelable {
        override fun writeToParcel(dest: Parcel, i: Int) {
            dest.writeParcelable(talkUser, i)
            dest.writeInt(if (changeMute) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        private class OutputCreator: Parcelable.Creator<Output> {
            override fun createFromParcel(parcel: Parcel): Output {
                // The !! throws if the parcel holds no user.
                val user = parcel.readParcelable<RelatedUser>(Output::class.java.classLoader)!!
                val bool = parcel.readInt() != 0
                return Output(user, bool)
            }

            override fun newArray(size: Int): Array<Output?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Output> = OutputCreator()
        }
    }

    override fun updateUserState(user: RelatedUser, z: Boolean) {
        viewModel.toggleMember(user.id, z)
    }

    /**
     * changeMute is true when selectedIds is not empty, and the chat screen then reloads its
     * messages as well as inserting the mention.
     */
    override fun mentionUser(user: RelatedUser) {
        val output = Output(talkUser = user, viewModel.selectedIds.isNotEmpty())
        intent.putExtra("output", output)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun clearSearchText() {
        binding.textInput.text?.clear()
        hideKeyboard()
    }

    override fun onCreated(bundle: Bundle?) {
        edgeToEdgeHelper().apply {
            applyEdgeToEdge(view = binding.root)
        }
        viewModel.groupChatKey = groupChatKey
        binding.recyclerView.setHasFixedSize(true)
        // userAppModel is lateinit and must be set before onCreated, or this read throws.
        binding.recyclerView.adapter = object : GroupChatMemberAdapter(this, userAppModel.userLorderioCount) {
            override fun onItemClicked(member: GroupChatMember) {
                MemberActionsSheet.create(member.user, member.isAnyOwner, member.isMute, postableMessage)
                    .show(supportFragmentManager, null)
            }
        }
        binding.iconImage.setClickAction { finish() }
        binding.actionImage.setClickAction { binding.textInput.text?.clear() }
        binding.cancelButton.setClickAction { clearSearchText() }
        // The cancel button shows only while the search field has focus.
        binding.textInput.setOnFocusChangeListener { _, hasFocus -> binding.cancelButton.visibility = if (hasFocus) View.VISIBLE else View.GONE }
        binding.textInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(); true
            } else {
                false
            }
        }
        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.actionImage.visibility = if (binding.textInput.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                viewModel.setSearchString(binding.textInput.text?.toString().orEmpty())
            }
        })
        // The refresh spinner is cleared at once and the search reruns with the current text;
        // progress shows through loadingFlow instead.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            viewModel.setSearchString(binding.textInput.text?.toString().orEmpty())
        }
        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(true, null) {
            override fun onPageReached(page: Int) {
                viewModel.loadSearchPage(page)
            }
        })
        // The status text replaces the list when meta.totalCount.isNullOrSingle() is true and no
        // users came back.
        viewModel.searchResultFlow.observeNonNull(lifecycleOwner = this) { groupChatMemers ->
            val empty = groupChatMemers.meta.totalCount.isNullOrSingle() && groupChatMemers.users.isEmpty()
            binding.statusText.visibility = if (empty) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (binding.statusText.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            memberAdapter.submitMembers(groupChatMemers.users, groupChatMemers.meta)
        }
        // Each toggle rewrites the result at once without finishing, so backing out still reports
        // the change. The user it carries is a no-argument RelatedUser, and the chat screen only
        // mentions a user whose id is above 0.
        viewModel.memberToggleFlow.observeEvents(lifecycleOwner = this) { userSelection ->
            val selection = userSelection.first
            val changeMute = userSelection.second

            val output = Output(RelatedUser(), viewModel.selectedIds.isNotEmpty())
            intent.putExtra("output", output)
            setResult(RESULT_OK, intent)
            memberAdapter.updateMuteState(selection, changeMute)
        }
        viewModel.loadingFlow.observeNonNull(lifecycleOwner = this) { loading ->
            if (loading) {
                animateContentLayout()
            } else {
                safelyEndTransition()
            }
        }
        // If an error is marked to finish, the screen closes when its message is dismissed.
        viewModel.errorFlow.observeEvents(lifecycleOwner = this) {
            val text = it.first
            val finishIfRequested = it.second
            showMessage(text) { if (finishIfRequested) finish() }
        }
        // Runs the first search when the screen is created.
        viewModel.refreshSearch()
    }

    override fun onFirstResumed(firstResume: Boolean) {
        AnalyticsEvents.logGroupChatMemberListView()
    }

    companion object {
        fun createIntent(context: Context, groupChatKey: GroupChatKey, postableMessage: Boolean): Intent {
            return Intent(context, GroupChatMemberListActivity::class.java)
                .putExtra("groupChatKey", groupChatKey)
                .putExtra("postableMessage", postableMessage)
        }
    }
}

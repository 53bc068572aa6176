/*
 * Loads owners, either all at once or page by page for a chosen section, pairs each owner with
 * whether the user has marked it to follow, and sends the marked ones to the follow repository.
 * onAction routes screen actions to the two loaders. updateFollow edits both the shown list and
 * the private followOwners list. isFollowing, canSubmit and submitFollows all read followOwners,
 * so marks survive reloads and carry over to later pages.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.intro

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import nb.LiveEvent
import pb.isFirstPage
import pf.ErrorMapper
import qf.FollowRepository
import qf.OwnerRepository
import ye.Owner
import ye.IntroAction
import ye.OwnerListState
import ye.OwnerPage

class Intro02ViewModel(
    private val ownerRepository: OwnerRepository,
    private val followRepository: FollowRepository,

    ) :
    BaseViewModel() {
    /**
     * The Boolean is false after a fetch and true after a follow toggle, so observers can tell a
     * fresh list from an edit.
     */
    val ownersState: LiveEvent<Pair<OwnerListState, Boolean>> = createState()
    val canSubmit: LiveEvent<Boolean> = createEvent()
    val errorState: LiveEvent<Unit> = createEvent()
    val submitResultState: LiveEvent<Unit> = createEvent()
    val loadingState: LiveEvent<Boolean> = createState()
    val submitErrorState: LiveEvent<String> = createEvent()

    /**
     * Kept between calls so that later page requests that carry no section id reuse the last one
     * given.
     */
    private var sectionId: String = ""
    private val followOwners = mutableListOf<Owner>()

    private fun loadOwners() {
        viewModelScope.launch {
            postValue(loadingState, true)
            runCatching {
                ownerRepository.getOwners()
            }.onSuccess { response ->
                postValue(ownersState, buildState(response, type = IntroAction.Load) to false)
            }.onFailure {
                Logger.error(it)
                postState(errorState, Unit)
            }
            postValue(loadingState, false)
        }
    }

    private fun loadSection(type: IntroAction.SelectSection) {
        viewModelScope.launch {
            // Only a page for which isFirstPage holds drives loadingState, so fetching further
            // pages leaves the loading indicator alone.
            fun setLoading(isLoading: Boolean, page: Int?) {
                if (isFirstPage(page)) {
                    postValue(loadingState, isLoading)
                }
            }

            type.sectionId?.let { sectionId = it }

            setLoading(true, type.page)

            runCatching {
                ownerRepository.getSectionOwners(sectionId, true, type.page)
            }.onSuccess { response ->
                val list = ownersState.value?.first?.list.orEmpty().let {
                    // Pages after the first are appended to the list already shown: with 20 owners
                    // shown and page 2 returning 20, the new list holds 40. Page 1 replaces the
                    // list.
                    if (response.paging.currentPage > 1) {
                        it + response.owners.map { owner -> owner to isFollowing(owner) }
                    } else {
                        response.owners.map { owner -> owner to isFollowing(owner) }
                    }
                }
                postValue(ownersState, buildState(response, list, type) to false)
            }.onFailure {
                Logger.error(it)
                postState(submitErrorState, ErrorMapper.toMessage(it))
            }

            setLoading(false, type.page)
        }
    }

    /**
     * Compares by id, so a different Owner instance for the same owner still counts as followed.
     */
    private fun isFollowing(owner: Owner): Boolean = followOwners.any { it.id == owner.id }

    private fun buildState(
        response: OwnerPage,
        list: List<Pair<Owner, Boolean>>? = null,
        type: IntroAction
    ): OwnerListState {
        // A null or empty list falls back to the response's own owners, each paired with its
        // current follow flag.
        val ownerList = if (list.isNullOrEmpty()) {
            response.owners.map { it to isFollowing(it) }
        } else {
            list
        }
        return OwnerListState(ownerList, response.paging, type)
    }

    private fun updateFollowList(owner: Owner, follow: Boolean) {
        if (follow) {
            // Skipping existing ids keeps each owner in followOwners at most once, even if follow
            // is turned on twice.
            if (!followOwners.any { it.id == owner.id }) {
                followOwners.add(owner)
            }
        } else {
            followOwners.removeAll { it.id == owner.id }
        }
    }

    fun updateFollow(owner: Owner, follow: Boolean) {
        // With no loaded list there is nothing to edit, so the call does nothing.
        val (currentState, _) = ownersState.value ?: return
        currentState ?: return

        val newList = currentState.list.map { (ownerState, currentFollow) ->
            if (ownerState.id == owner.id) {
                // フォローリストを更新
                updateFollowList(ownerState, follow)
                ownerState to follow
            } else {
                ownerState to currentFollow
            }
        }

        postValue(
            ownersState,
            currentState.copy(list = newList) to true
        )
        // Submission is allowed only while at least one owner is marked.
        postState(canSubmit, followOwners.isNotEmpty())
    }

    fun submitFollows() {
        viewModelScope.launch {
            postValue(loadingState, true)
            runCatching {
                // Sends every marked owner, including ones from sections no longer shown, since
                // loading a section never clears followOwners.
                followRepository.follow(followOwners)
            }.onSuccess {
                postState(submitResultState, Unit)
            }.onFailure {
                Logger.error(it)
                postState(submitErrorState, ErrorMapper.toMessage(it))
            }
            postValue(loadingState, false)
        }
    }

    fun onAction(type: IntroAction) {
        when (type) {
            is IntroAction.Load -> loadOwners()
            is IntroAction.SelectSection -> loadSection(type)
        }
    }
}

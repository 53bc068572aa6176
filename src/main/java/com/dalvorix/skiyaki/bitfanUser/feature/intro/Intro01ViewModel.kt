/*
 * Fetches the owner and sends a follow request, each in its own viewModelScope coroutine that
 * raises loadingEvent around the repository call. Results go out on ownerEvent or
 * followSuccessEvent, and any thrown error is logged and mapped to an ApiError on errorEvent. Both
 * operations share loadingEvent, so if they overlap, the first to finish clears the flag while the
 * other is still running.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.intro

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ApiError
import qf.FollowRepository
import qf.OwnerRepository
import ye.Owner

class Intro01ViewModel(
    private val ownerRepository: OwnerRepository,
    private val followRepository: FollowRepository
) : BaseViewModel() {
    val ownerEvent = createValueEvent<Owner?>()
    val followSuccessEvent = createEvent<Unit>()
    val errorEvent = createEvent<ApiError>()
    val loadingEvent = createValueEvent<Boolean>()

    fun loadOwner() {
        viewModelScope.launch {
            setEventValue(loadingEvent, true)
            runCatching {
                ownerRepository.fetchOwner()
            }.onSuccess { owner ->
                setEventValue(ownerEvent, owner)
            }.onFailure { error ->
                Logger.e(error)
                emitEvent(errorEvent, ApiError.map(error))
            }
            // Runs after both the success and failure branches, so loading is always cleared.
            setEventValue(loadingEvent, false)
        }
    }

    fun follow() {
        viewModelScope.launch {
            setEventValue(loadingEvent, true)
            runCatching {
                followRepository.follow()
            }.onSuccess {
                emitEvent(followSuccessEvent, Unit)
            }.onFailure { error ->
                Logger.e(error)
                // The same mapping is used as in loadOwner, so observers of errorEvent cannot tell
                // which call failed.
                emitEvent(errorEvent, ApiError.map(error))
            }
            setEventValue(loadingEvent, false)
        }
    }
}

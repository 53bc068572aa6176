/*
 * Drives a screen that loads an owner and pages through results tied to a subscription plan.
 * initialize must run before any page load, because loadPage reads the lateinit subscription. Both
 * loaders run in viewModelScope, set loadingEvent to true and then false around their work, and
 * log failures before posting an error event. search stores a filter code that every later
 * loadPage sends.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.purchase

import af.UnknownSubscription
import androidx.lifecycle.viewModelScope
import bl.Logger
import je.PageRequest
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import qf.LorderioRepository
import qf.OwnerRepository
import ye.Owner

class SelectUnknownSubscriptionViewModel(
    private val lorderioRepository: LorderioRepository,
    private val ownerRepository: OwnerRepository,
) : BaseViewModel() {

    private lateinit var unknownSubscription: UnknownSubscription

    val pageEvent = createEvent<Pair<*, *>>()

    val ownerEvent = createErrorEvent<Owner>()

    val loadingEvent = createEvent<Boolean>()

    val pageErrorEvent = createErrorEvent<Pair<String?, PageRequest>>()

    val ownerErrorEvent = createErrorEvent<String?>()

    /**
     * Stays empty until search is called, so pages fetched before that are requested with an empty
     * code.
     */
    private var ownerCode: String = ""

    fun initialize(unknownSubscription: UnknownSubscription) {
        this.unknownSubscription = unknownSubscription
    }

    /**
     * The code passed here is used for this fetch only and does not change the filter that
     * loadPage sends.
     */
    fun loadOwner(feedOwnerCode: String) {
        viewModelScope.launch {
            loadingEvent.setEvent(true)
            runCatching {
                ownerRepository.fetchOwner(
                    ownerCode = feedOwnerCode
                )
            }.onSuccess {
                ownerEvent.postEvent(it)
            }.onFailure {
                Logger.logError(it)
                ownerErrorEvent.postEvent(ErrorMapper.describe(it))
            }
            loadingEvent.setEvent(false)
        }
    }

    fun loadPage(page: PageRequest) {
        viewModelScope.launch {
            loadingEvent.setEvent(true)
            runCatching {
                lorderioRepository.fetchPage(
                    unknownSubscription.plan.code,
                    ownerCode,
                    page
                )
            }.onSuccess {
                pageEvent.setEvent(it)
            }.onFailure {
                Logger.logError(it)
                // The failed page request is sent with the message so the receiver can retry the
                // same page.
                pageErrorEvent.postEvent(ErrorMapper.describe(it) to page)
            }
            loadingEvent.setEvent(false)
        }
    }

    fun search(name: String = "") {
        ownerCode = name
        loadPage(PageRequest.default())
    }
}

package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.LiveEvent
import errors.ErrorMapper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import model.FanclubLicense
import repository.FanclubRepository
import repository.LicenseRepository

/**
 * Member registration completion screen view model.
 *
 * Builds a [FanclubLicense] pair (lorderio + license) and emits it on [lorderioState]. The first
 * selected course of the lorderio drives the [LicenseRepository] query.
 *
 * @property lorderioState receives the loaded [FanclubLicense].
 * @property errorState receives the mapped error of a failed load.
 * @property loadingState publishes a `Boolean` spinner flag around [loadLorderio].
 */
class RegisterMemberCompleteViewModel(
    private val lorderioRepository: FanclubRepository,
    private val licenseRepository: LicenseRepository,
) : BaseViewModel() {
    val lorderioState: LiveEvent<FanclubLicense> = createLiveEvent()

    val errorState: LiveEvent<Pair<Throwable, String?>?> = createErrorEvent()

    val loadingState: LiveEvent<Boolean> = createLiveEvent()

    /**
     * Fetches the lorderio detail and the course-bound license so the completion screen can render
     * both at once.
     *
     * Any throw from either call is logged and lands on [errorState]; the loading flag is cleared
     * either way. The license lookup runs only after the lorderio returns, since the course code it
     * filters with comes from the lorderio detail.
     *
     * @param stockCode Lorderio stock code the completion screen renders.
     */
    fun loadLorderio(stockCode: String) {
        viewModelScope.launch {
            emit(loadingState, true)
            // runCatching also catches the CancellationException of a cancelled viewModelScope, so
            // cancellation goes to the failure branch and is logged and mapped like any other
            // error.
            runCatching {
                coroutineScope {
                    val lorderioDeferred = async { lorderioRepository.getLorderio(stockCode) }
                    val lorderio = lorderioDeferred.await()

                    // This waits on the lorderio above, so the two requests run one after the
                    // other, not in parallel.
                    val licenseDeferred = async {
                        val selectedCourses = lorderio.courses.items.filter { it.isSelected }
                        // With no selected course the license is requested with an empty course
                        // code rather than skipped.
                        val courseCode =
                            if (selectedCourses.isNotEmpty()) selectedCourses.first().code else ""
                        licenseRepository.getLicense(stockCode, courseCode)
                    }
                    val license = licenseDeferred.await()

                    FanclubLicense(lorderio, license)
                }
            }
                .onSuccess {
                    emit(lorderioState, it)
                }
                .onFailure {
                    Logger.Forest.error(it)
                    // Only failures reach errorState; lorderioState gets no value for a failed
                    // load.
                    emitError(errorState, ErrorMapper.map(it))
                }
            // Runs after both branches, so the spinner is cleared on success and failure alike.
            emit(loadingState, false)
        }
    }
}

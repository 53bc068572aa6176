/*
 * Loads a club's data and the user's license for one stock code and reports the outcome through
 * three channels. fetchLorderio posts loading true and fetches the lorderio. It then uses that
 * lorderio's member course code to fetch the license, and posts both together as
 * SubscribedMemberInfoData. A failure in either call is logged and posted as an error message.
 * Loading is set back to false in both cases.
 */
package lorderio.ui

import androidx.lifecycle.viewModelScope
import app.account.api.ClubRepository
import app.account.api.LicenseRepository
import app.common.view.errorMessage
import app.common.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger

class LorderioViewModel(
    private val lorderioRepository: ClubRepository,
    private val licenseRepository: LicenseRepository
) : BaseViewModel() {

    val resultState = createEventChannel<SubscribedMemberInfoData>()
    val errorState = createErrorChannel<String>()
    val loadingState = createEventChannel<Boolean>()

    fun fetchLorderio(stockCode: String) {
        viewModelScope.launch {
            loadingState.postState(true)

            // runCatching wraps the whole coroutineScope, so an exception from either fetch ends
            // in onFailure instead of escaping the launch.
            runCatching {
                coroutineScope {
                    val fB = async {
                        lorderioRepository.fetchLorderio(stockCode)
                    }
                    // Awaited at once, because the license lookup below needs the lorderio's
                    // courses.
                    val lorderio = fB.await()

                    // The license lookup needs the code of the course the user is a member of.
                    val lB = async {
                        val courses = lorderio.courses.values.filter { it.memberStatus }
                        // Takes the first course with memberStatus set. If none has it, an empty
                        // course code is passed to the license lookup.
                        val courseCode = if (courses.isNotEmpty()) courses.first().code else ""
                        licenseRepository.getLicense(stockCode, courseCode)
                    }

                    SubscribedMemberInfoData(
                        lorderio = lorderio,
                        license = lB.await()
                    )
                }
            }.onSuccess { data ->
                resultState.postState(data)
            }.onFailure { throwable ->
                AppLogger.e(throwable)
                // An error with no message is posted as an empty string.
                errorState.postEvent(throwable.errorMessage() ?: "")
            }

            // Runs after both onSuccess and onFailure, so the loading indicator is cleared either
            // way.
            loadingState.postState(false)
        }
    }
}

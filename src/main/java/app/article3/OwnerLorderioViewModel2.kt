package app.article3

import android.content.Context
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Genre
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import errors.errorMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.locale.AppLanguage
import logging.AppLogger
import app.currency.SelectedUrl
import app.account.api.OwnerApiRepository
import app.lorderio.OwnerLorderioUpdater
import util.minusOneToZero

class OwnerLorderioViewModel2(
    private val ownerLorderioUseCase: OwnerLorderioUpdater,
    private val ownerSettingRepository: OwnerApiRepository
) : BaseViewModel() {
    val loadingState = eventFlow<Unit>()
    val lorderioState = stateFlow<Unit>()
    val errorState = stateFlow<Pair<String, Boolean>>()
    val saveState = eventFlow<Boolean>()

    val bannerImage = SelectedUrl()
    val iconImage = SelectedUrl()
    var lorderio: OwnerLorderio = OwnerLorderio()
        private set

    var selectedIndex: Int = 0
    var genres: List<Genre> = emptyList()
        private set
    var language: AppLanguage = AppLanguage.Japanese

    val selectedGenreIndex: Int
        get() {
            // Falls back to index 0 when the stored genre id matches no entry, so a stale or
            // missing id selects the first genre.
            return genres.indexOfFirst {
                it.key == lorderio.stock.genre.key
            }.minusOneToZero()
        }

    fun refresh() {
        viewModelScope.launch {
            // saveState doubles as the busy indicator here; it is reset to false after success or
            // failure alike.
            emitEvent(saveState, true)
            runCatching {
                // Lorderio and genre list are fetched in parallel
                coroutineScope {
                    val lorderioState = async { ownerLorderioUseCase.updateLorderio() }
                    val settingState = async { ownerSettingRepository.fetchGenres() }
                    // Both requests are already running, so awaiting the lorderio first costs no
                    // time; if either fails, coroutineScope cancels the other and the whole block
                    // lands in onFailure.
                    lorderio = lorderioState.await()
                    genres = settingState.await()
                }
            }.onSuccess {
                // Runs only after both fields are assigned, since the index depends on the fresh
                // genre list and the fresh lorderio genre id.
                selectedIndex = selectedGenreIndex
                language = lorderio.language
                emitEvent(loadingState, Unit)
            }.onFailure {
                AppLogger.e(it)
                // The true flag marks a load failure, in contrast with the false flag sent when
                // saving fails.
                emitState(errorState, Pair(it.errorMessage, true))
            }
            emitEvent(saveState, false)
        }
    }

    fun saveSiteSettings(
        context: Context,
        siteName: String,
        siteDescription: String,
        isLorderioPrivate: Boolean,
        isFreeJoin: Boolean,
        isShowSiteOnApp: Boolean
    ) {
        viewModelScope.launch {
            emitEvent(saveState, true)
            runCatching {
                ownerSettingRepository.createChannelWithImages(
                    context = context,
                    iconUri = iconImage.uri,
                    coverUri = bannerImage.uri,
                    name = siteName,
                    description = siteDescription,
                    subdomain = lorderio.subdomainName,
                    genre = genres[selectedIndex],
                    isBitfanTipEnabled = isLorderioPrivate,
                    isTipEnabled = isFreeJoin,
                    isFollowerEnabled = isShowSiteOnApp,
                    language = language
                )
            }.onSuccess {
                // Signals a finished save; lorderio itself is not reloaded, so refresh must run to
                // see the new values.
                emitState(lorderioState, Unit)
            }.onFailure { e ->
                AppLogger.e(e)
                emitState(errorState, Pair(e.errorMessage, false))
            }
            emitEvent(saveState, false)
        }
    }
}

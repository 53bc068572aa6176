/*
 * Loads an owner's lorderio together with the genre list, holds them as state for the settings
 * screen, and later sends the edited settings back through the repository. saveSettings fetches
 * and fills ownerLorderio, genres, selectedGenreIndex and language, and updateSiteSettings reads
 * all of them plus the two image states, so it relies on a completed load. Each operation sets
 * savingFlow to true, reports success or an error pair, then sets it back to false. The Boolean in
 * errorFlow is true for a load failure and false for an update failure.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Genre
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import groupchat.GroupChatSettingState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import base.BaseViewModel
import errors.AppError
import errors.ErrorMapper
import extensions.toValidIndex
import logging.AppLogger
import repository.OwnerSettingRepository
import usecase.OwnerFanclubUseCase
import locale.Language

class SiteSettingViewModel(
    private val ownerLorderioUseCase: OwnerFanclubUseCase,
    private val ownerSettingRepository: OwnerSettingRepository
) : BaseViewModel() {

    /**
     * Replaced only by a successful fetch in saveSettings; until then it is a default
     * OwnerLorderio, and its urlName is what an update would send.
     */
    var ownerLorderio = OwnerLorderio()
        private set

    var genres = listOf<Genre>()
        private set

    val savedFlow = newEvent<Unit>()

    val successFlow = newOneShotEvent<Unit>()

    val errorFlow = newOneShotEvent<Pair<AppError, Boolean>>()

    val savingFlow = newEvent<Boolean>()

    /**
     * The uri of each of these is passed to the repository update, icon first and header second.
     */
    val headerImage = GroupChatSettingState()
    val iconImage = GroupChatSettingState()

    var language: Language = Language.Japanese

    /**
     * 登録後もしくは最初の画面表示後にデフォルトのジャンルを指定するために利用する
     */
    var selectedGenreIndex: Int = 0

    /**
     * indexOfFirst yields -1 when no genre carries the lorderio's genre id, and that result goes
     * through toValidIndex before it is returned.
     */
    fun findSelectedGenreIndex(): Int {
        return genres.indexOfFirst { genre: Genre ->
            genre.id == ownerLorderio.category.genre.id
        }.toValidIndex()
    }

    fun saveSettings() {
        viewModelScope.launch {
            savingFlow.emitToFlow(true)
            runCatching {
                // Both fetches run in parallel inside one scope, so a failure in either cancels
                // the other and reaches runCatching. ownerLorderio is assigned before the genres
                // await, so a genres failure can leave the new lorderio stored.
                coroutineScope {
                    val lorderioDeffered = async {
                        ownerLorderioUseCase.execute()
                    }
                    val genresDefferd = async {
                        ownerSettingRepository.fetchGenres()
                    }
                    ownerLorderio = lorderioDeffered.await()
                    genres = genresDefferd.await()
                }
            }.onSuccess {
                // Runs only after both lists are loaded, since the match needs the lorderio's genre
                // id and the genre list together.
                selectedGenreIndex = findSelectedGenreIndex()
                // Seeds language from the loaded lorderio, so updateSiteSettings sends it back
                // unchanged unless it is set.
                language = ownerLorderio.language
                savedFlow.emitToFlow(Unit)
            }.onFailure {
                AppLogger.e(it)
                errorFlow.sendEvent(ErrorMapper.map(it) to true)
            }
            // Emitted after the success or error event, so observers get the outcome before saving
            // is reported as finished.
            savingFlow.emitToFlow(false)
        }
    }

    fun updateSiteSettings(
        context: Context,
        siteName: String,
        siteDescription: String,
        showOwnerName: Boolean,
        allowContribution: Boolean,
        allowDownload: Boolean
    ) {
        viewModelScope.launch {
            savingFlow.emitToFlow(true)
            runCatching {
                // Indexing throws when genres is still empty, for example index 0 before any load,
                // and runCatching sends that to errorFlow paired with false.
                val genre = genres[selectedGenreIndex]
                // urlName and language come from the state set by the last load, unless language
                // was changed since.
                ownerSettingRepository.update(
                    context,
                    iconImage.uri,
                    headerImage.uri,
                    siteName,
                    siteDescription,
                    ownerLorderio.urlName,
                    genre,
                    showOwnerName,
                    allowContribution,
                    allowDownload,
                    language
                )
            }.onSuccess {
                successFlow.sendEvent(Unit)
            }.onFailure {
                AppLogger.e(it)
                errorFlow.sendEvent(ErrorMapper.map(it) to false)
            }
            savingFlow.emitToFlow(false)
        }
    }
}

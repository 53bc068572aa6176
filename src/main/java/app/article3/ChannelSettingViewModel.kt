/*
 * Loads a stock code's channel settings from the owner repository, caches them by channel, and
 * saves a keyword for one channel. Each call emits loading true before the repository work and
 * false after it. Failures are logged and sent to errorState, flagged true for a failed load and
 * false for a failed save.
 */
package app.article3

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.article2.ChannelSetting
import app.article2.ServiceMapping
import errors.errorMessage
import kotlinx.coroutines.launch
import logging.AppLogger
import app.account.api.OwnerApiRepository
import util.orFalse

/**
 * チャンネルの連携設定の情報を取得するViewModel
 */
class ChannelSettingViewModel(
    private val ownerSettingRepository: OwnerApiRepository
) : BaseViewModel() {
    val channelsState = eventFlow<List<ChannelSetting>>()
    val settingState = stateFlow<ChannelSetting>()
    val loadingState = eventFlow<Boolean>()
    val errorState = stateFlow<Pair<String, Boolean>>()

    /**
     * Replaced on every successful load; saves update single entries.
     */
    private var channelMap = mutableMapOf<ServiceMapping, ChannelSetting>()

    fun loadChannels(stockCode: String) {
        viewModelScope.launch {
            emitEvent(loadingState, true)
            runCatching {
                ownerSettingRepository.fetchChannelSettings(stockCode)
            }.onSuccess {
                // associateBy keeps the last setting when two share a channel.
                channelMap = it.associateBy { channel -> channel.channel }.toMutableMap()
                emitEvent(channelsState, it)
            }.onFailure {
                AppLogger.e(it)
                emitState(errorState, Pair(it.errorMessage, true))
            }
            emitEvent(loadingState, false)
        }
    }

    fun saveChannelSetting(stockCode: String, channel: ServiceMapping, keyword: String) {
        // Read before launching, so the update keeps the cached enabled state; loadChannels should
        // run first.
        val isActive = channelMap[channel]?.isEnabled().orFalse()
        viewModelScope.launch {
            emitEvent(loadingState, true)
            runCatching {
                ownerSettingRepository.updateChannelSetting(stockCode, channel, isActive, keyword)
            }.onSuccess {
                val channelSetting = ChannelSetting.create(channel, keyword)
                // Keeps the cache in step with the server for later saves.
                channelMap[channel] = channelSetting
                emitState(settingState, channelSetting)
            }.onFailure { e ->
                AppLogger.e(e)
                emitState(errorState, Pair(e.errorMessage, false))
            }
            emitEvent(loadingState, false)
        }
    }
}

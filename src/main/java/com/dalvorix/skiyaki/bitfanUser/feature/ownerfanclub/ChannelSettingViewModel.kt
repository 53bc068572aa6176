/*
 * Loads per-channel settings for a stock code and saves a keyword change for one channel, posting
 * results and errors as events. The loaded list is cached in settingsByChannel.
 * updateChannelSetting reads that cache to carry over the current enabled flag, and afterwards
 * patches it with the saved setting. The flag it sends therefore reflects the last successful load
 * or save.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import logging.Logger
import kotlinx.coroutines.launch
import base.BaseViewModel
import extension.orFalse
import errors.toMessage
import repository.OwnerSettingRepository
import model.Channel
import model.ChannelSetting

class ChannelSettingViewModel(
    private val ownerSettingRepository: OwnerSettingRepository,
) : BaseViewModel() {
    val channelListState = loadingEvent<List<ChannelSetting>>()
    val settingState = stateEvent<ChannelSetting>()
    val loadingState = loadingEvent<Boolean>()
    /**
     * The Boolean marks which call failed: true for loadChannels and false for
     * updateChannelSetting.
     */
    val errorState = stateEvent<Pair<String?, Boolean>>()

    private var settingsByChannel = mutableMapOf<Channel, ChannelSetting>()

    fun loadChannels(stockCode: String) {
        viewModelScope.launch {
            postLoading(loadingState, true)
            runCatching { ownerSettingRepository.getChannelSettings(stockCode) }
                .onSuccess { channels ->
                    settingsByChannel = channels.associateBy { it.channel }.toMutableMap()
                    postLoading(channelListState, channels)
                }
                .onFailure {
                    Logger.Forest.e(it)
                    postState(errorState, it.toMessage() to true)
                }

            postLoading(loadingState, false)
        }
    }

    fun updateChannelSetting(stockCode: String, channel: Channel, keyword: String) {
        // The flag is read when the method is called, before the coroutine starts, so a load that
        // finishes in between does not change what is sent.
        val isEnabled = settingsByChannel[channel]?.isEnabled.orFalse() // 変更する項目以外は今の値を引き継ぐ
        viewModelScope.launch {
            postLoading(loadingState, true)
            runCatching { ownerSettingRepository.updateSetting(stockCode, channel, isEnabled, keyword) }
                .onSuccess {
                    // The cache entry is replaced only after the server call succeeds. On failure
                    // the previous setting stays in place.
                    val updated = ChannelSetting.create(channel, keyword)
                    settingsByChannel[channel] = updated
                    postState(settingState, updated)
                }
                .onFailure {
                    Logger.Forest.e(it)
                    postState(errorState, it.toMessage() to false)
                }
            postLoading(loadingState, false)
        }
    }
}

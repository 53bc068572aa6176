/*
 * Reads and writes the video quality held in the broadcast publish setting. Every other field of
 * that setting passes through unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.account.api.AppPreferences
import app.account.api.getBroadcastPublishSetting
import app.account.api.saveBroadcastPublishSetting
import app.broadcast.StreamQuality
import base.BaseViewModel

/**
 * The detail sheet's view model (the graph's A_2): the saved video quality of the owner's
 * broadcasts, read from and written to the publish setting in preferences.
 */
class BroadcastSettingsViewModel(
    private val sharedPreferences: AppPreferences
) : BaseViewModel() {

    fun getSettings(): StreamQuality = sharedPreferences.getBroadcastPublishSetting().videoQuality

    /**
     * Read-modify-write: the whole setting is loaded, only videoQuality is changed, and the whole
     * setting is saved back, so other fields keep their stored values.
     */
    fun setSettings(quality: StreamQuality) {
        val setting = sharedPreferences.getBroadcastPublishSetting()
        setting.videoQuality = quality
        sharedPreferences.saveBroadcastPublishSetting(setting)
    }
}

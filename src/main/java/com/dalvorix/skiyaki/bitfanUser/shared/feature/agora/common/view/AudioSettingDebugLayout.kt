/*
 * Shows the names of an audio profile and an audio scenario in two text views for debugging. The
 * init block inflates the child layout into this view, and each setter looks up its text view and
 * writes the enum constant's name.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.agora.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvorix.skiyaki.bitfanUser.R
import rtc.config.AudioProfile
import rtc.config.AudioScenario

/**
 * 音声プロファイルとシナリオを表示するデバッグ用レイアウト
 */
class AudioSettingDebugLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The view is looked up on every access rather than cached, and the non-null assertion throws
     * if the inflated layout has no view with this id.
     */
    private val audioProfileTextView: TextView get() = findViewById<TextView>(R.id.audio_profile)!!
    private val audioScenarioTextView: TextView get() = findViewById<TextView>(R.id.audio_scenario)!!

    init {
        LayoutInflater.from(context).inflate(R.layout.audio_setting_debug_layout, this, true)
    }

    fun setAudioProfile(audioProfile: AudioProfile) {
        audioProfileTextView.text = audioProfile.name
    }

    fun setAudioScenario(audioScenario: AudioScenario) {
        audioScenarioTextView.text = audioScenario.name
    }
}

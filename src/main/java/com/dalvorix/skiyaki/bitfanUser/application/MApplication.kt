/*
 * Sets up process-wide services once, in onCreate, in a fixed order. It registers the injected
 * observer with the process lifecycle and configures emoji rendering from a downloadable font. It
 * then starts Firebase, followed by remote config, loads theme colors, and resets the locale
 * before calling the language initialiser.
 */
package com.dalvorix.skiyaki.bitfanUser.application

import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.ProcessLifecycleOwner
import app.account.api.RemoteConfigManager
import app.account2.ThemeColors
import app.common.res.AppLifecycleObserver
import app.core.LanguagePreferences
import app.core.LocaleHolder
import app.di.BaseApplication
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.dalvorix.skiyaki.bitfanUser.R
import javax.inject.Inject

class MApplication : BaseApplication() {

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigManager

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var languageUtil: LanguagePreferences

    override fun onCreate() {
        // The three lateinit fields are read only after this call, because reading one before it
        // is assigned throws UninitializedPropertyAccessException.
        super.onCreate()

        // Lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        // Emoji support
        initEmojiCompat()

        // Firebase
        initFirebase()

        ThemeColors.loadColors(this)

        LocaleHolder.resetLocaleToDefault()

        languageUtil.initLanguageIfEmpty()
    }

    private fun initEmojiCompat() {
        val request = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs)
        val config = FontRequestEmojiCompatConfig(this, request)
        // With replace-all on, EmojiCompat draws every emoji it supports with the downloaded font,
        // not only the ones the system font cannot show.
        config.setReplaceAll(true)
        EmojiCompat.init(config)
    }

    private fun initFirebase() {
        Firebase.initialize(this)
        // Runs after Firebase.initialize, so the default Firebase app already exists when remote
        // config is set up.
        remoteConfigRepository.initRemoteConfig()
    }
}

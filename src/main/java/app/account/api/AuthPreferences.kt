/*
 * Stores and reads login tokens, an owner key, a notification token, a terminal id, the app
 * language and several settings objects, all as strings in AppPreferences. Plain values go through
 * putString and getString. Settings objects are encoded to JSON with JsonConfig on save. On read
 * they are decoded, falling back to a default instance, or to null for the multi-account setting,
 * when the stored text is empty or fails to parse. isLoggedIn checks the three tokens that
 * saveAuth writes.
 */
package app.account.api

import androidx.core.content.edit
import app.auth.result.Auth
import app.account.MultiAccount
import app.core.JsonConfig
import app.currency.PreferenceKey
import com.dalvorix.skiyaki.bitfanUser.models.data.multiaccount.SerializableMultiAccountSetting
import com.dalvorix.skiyaki.bitfanUser.models.data.sharedpreference.BroadcastPublishSetting
import com.dalvorix.skiyaki.bitfanUser.models.data.sharedpreference.GalvaTroPublishSetting
import com.dalvorix.skiyaki.bitfanUser.models.data.sharedpreference.VideoFilterSetting
import java.util.UUID
import kotlinx.serialization.encodeToString
import logging.Logger.AppLogger

fun AppPreferences.saveLatestOwnerKey(value: String) = putString(PreferenceKey.LatestOwnerKey, value)

/**
 * The MultiAccount is first converted to its serializable form, and getMultiAccountSetting
 * reverses this with toMultiAccountSetting.
 */
fun AppPreferences.saveMultiAccountSetting(multiAccountSetting: MultiAccount) {
    val json = SerializableMultiAccountSetting.fromMultiAccountSetting(multiAccountSetting)

    getPreferences().edit {
        putString(PreferenceKey.MultiAccountSetting.key(), JsonConfig.createJson().encodeToString(json))
    }
}

fun AppPreferences.saveNotificationToken(value: String) = putString(PreferenceKey.NotificationToken, value)

fun AppPreferences.saveGalvaTroPublishSetting(setting: GalvaTroPublishSetting) {
    getPreferences().edit {
        putString(PreferenceKey.GalvaTroPublishSetting.key(), JsonConfig.createJson().encodeToString(setting))
    }

    // The log reads the value back through the getter, and because apply updates the in-memory
    // copy at once, it shows what the next decode returns.
    AppLogger.d("galvaTroPublishSetting=${getGalvaTroPublishSetting()}")
}

fun AppPreferences.saveRefreshToken(value: String) = putString(PreferenceKey.RefreshToken, value)
fun AppPreferences.saveVideoFilterSetting(setting: VideoFilterSetting) {
    getPreferences().edit {
        putString(PreferenceKey.VideoFilterSetting.key(), JsonConfig.createJson().encodeToString(setting))
    }

    AppLogger.d("videoFilterSetting=${getVideoFilterSetting()}")
}

fun AppPreferences.clearAccessToken() = remove(PreferenceKey.AccessToken)
fun AppPreferences.clearIdToken() = remove(PreferenceKey.IdToken)
fun AppPreferences.clearLatestOwnerKey() = remove(PreferenceKey.LatestOwnerKey)
/**
 * Removes only the three tokens, the notification token and the owner key, each with its own
 * apply. The multi-account setting, purchase, settings objects, language and terminal id stay
 * stored.
 */
fun AppPreferences.clearAll() {
    clearAccessToken()
    clearRefreshToken()
    clearIdToken()
    clearNotificationToken()
    clearLatestOwnerKey()
}

fun AppPreferences.clearMultiAccountSetting() = remove(PreferenceKey.MultiAccountSetting)
fun AppPreferences.clearNotificationToken() = remove(PreferenceKey.NotificationToken)
fun AppPreferences.clearPurchase() = remove(PreferenceKey.Purchase)
fun AppPreferences.clearRefreshToken() = remove(PreferenceKey.RefreshToken)

fun AppPreferences.getAccessToken(): String = getString(PreferenceKey.AccessToken)

/**
 * The first call stores a random UUID string, and later calls return that same value until the key
 * is removed.
 */
fun AppPreferences.getOrCreateAgoraTerminalId(): String {
    val preference = PreferenceKey.AgoraTerminalId
    val value = getString(preference)
    return value.ifEmpty {
        UUID.randomUUID().toString().also { putString(preference, it) }
    }
}

fun AppPreferences.getAppLanguage(): String = getString(PreferenceKey.AppLanguage)
/**
 * A missing or empty entry gives a default BroadcastPublishSetting. If decoding throws, the error
 * is logged and the default is returned, so callers always get an object.
 */
fun AppPreferences.getBroadcastPublishSetting(): BroadcastPublishSetting {
    val preference = PreferenceKey.BroadcastPublishSetting
    val setting = getPreferences().getString(preference.key(), "").orEmpty()

    return if (setting.isEmpty()) {
        BroadcastPublishSetting()
    } else {
        runCatching {
            JsonConfig.createJson().decodeFromString<BroadcastPublishSetting>(setting)
        }.onFailure {
            AppLogger.th(it)
        }.getOrElse {
            BroadcastPublishSetting()
        }
    }
}

fun AppPreferences.hasMultiAccountSetting(): Boolean = getPreferences().contains(PreferenceKey.MultiAccountSetting.key())
fun AppPreferences.getIdToken(): String = getString(PreferenceKey.IdToken)
fun AppPreferences.getLatestOwnerKey(): String = getString(PreferenceKey.LatestOwnerKey)
fun AppPreferences.getNotificationToken(): String = getString(PreferenceKey.NotificationToken)
/**
 * JvmName gives this top-level wrapper its own JVM name, since the extension above compiles to a
 * static method with the same parameter list. Java callers use notificationTokenOf.
 */
@JvmName("notificationTokenOf")
fun getNotificationToken(preferences: AppPreferences): String = preferences.getNotificationToken()
/**
 * Same fallback as the broadcast setting: empty or undecodable JSON gives a default
 * GalvaTroPublishSetting.
 */
fun AppPreferences.getGalvaTroPublishSetting(): GalvaTroPublishSetting {
    val preference = PreferenceKey.GalvaTroPublishSetting
    val setting = getPreferences().getString(preference.key(), "").orEmpty()

    return if (setting.isEmpty()) {
        GalvaTroPublishSetting()
    } else {
        runCatching {
            JsonConfig.createJson().decodeFromString<GalvaTroPublishSetting>(setting)
        }.onFailure {
            AppLogger.th(it)
        }.getOrElse {
            GalvaTroPublishSetting()
        }
    }
}

fun AppPreferences.getRefreshToken(): String = getString(PreferenceKey.RefreshToken)
fun AppPreferences.getVideoFilterSetting(): VideoFilterSetting {
    val preference = PreferenceKey.VideoFilterSetting
    val setting = getPreferences().getString(preference.key(), "").orEmpty()

    return if (setting.isEmpty()) {
        VideoFilterSetting()
    } else {
        runCatching {
            JsonConfig.createJson().decodeFromString<VideoFilterSetting>(setting)
        }.onFailure {
            AppLogger.th(it)
        }.getOrElse {
            VideoFilterSetting()
        }
    }
}

/**
 * All three tokens must be non-blank, so a whitespace-only token counts as missing, and the user
 * is treated as logged out.
 */
fun AppPreferences.isLoggedIn(): Boolean {
    return getAccessToken().isNotBlank() && getRefreshToken().isNotBlank() && getIdToken().isNotBlank()
}

/**
 * Returns null when the key is absent, stored empty, or fails to decode, with decode errors
 * logged. isMain is passed through unchanged to toMultiAccountSetting.
 */
fun AppPreferences.getMultiAccountSetting(isMain: Boolean): MultiAccount? {
    if (!hasMultiAccountSetting()) return null

    val settingJson = getPreferences().getString(PreferenceKey.MultiAccountSetting.key(), null)
    val setting = settingJson?.takeIf { it.isNotEmpty() }
        ?.let {
            runCatching {
                JsonConfig.createJson().decodeFromString<SerializableMultiAccountSetting?>(it)
            }.onFailure {
                AppLogger.th(it)
            }.getOrNull()
        }

    return setting?.toMultiAccountSetting(isMain)
}

fun AppPreferences.saveAccessToken(value: String) = putString(PreferenceKey.AccessToken, value)
fun AppPreferences.saveAppLanguage(value: String) = putString(PreferenceKey.AppLanguage, value)
/**
 * The three tokens are written by separate putString calls, each its own apply, rather than as one
 * edit.
 */
fun AppPreferences.saveAuth(auth: Auth) {
    saveAccessToken(auth.accessToken)
    saveRefreshToken(auth.refreshToken)
    saveIdToken(auth.idToken)
}

/**
 * As with the other settings, the log reads the saved value back through the getter.
 */
fun AppPreferences.saveBroadcastPublishSetting(setting: BroadcastPublishSetting) {
    getPreferences().edit {
        putString(PreferenceKey.BroadcastPublishSetting.key(), JsonConfig.createJson().encodeToString(setting))
    }

    AppLogger.d("broadcastPublishSetting=${getBroadcastPublishSetting()}")
}

fun AppPreferences.saveIdToken(value: String) = putString(PreferenceKey.IdToken, value)

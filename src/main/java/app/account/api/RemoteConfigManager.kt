/*
 * Reads two app flags from Firebase Remote Config: the published Android version string and an
 * in-review boolean. initRemoteConfig sets the fetch interval and in-app defaults, so until
 * fetched values exist the keys return "0.0.0" and false. fetchAndActivateConfig suspends until
 * fetched values are active.
 */
package app.account.api

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.tasks.await

/** The name the application injects it under. */
typealias RemoteConfigRepository = RemoteConfigManager

class RemoteConfigManager(
    private val remoteConfigSettings: RemoteConfigSettings
) {
    /**
     * Looked up on each access rather than stored in a field.
     */
    private val remoteConfig: FirebaseRemoteConfig
        get() = Firebase.remoteConfig

    suspend fun fetchAndActivateConfig() {
        remoteConfig.fetchAndActivate().await()
    }

    fun getDefaultVersion() = "0.0.0"

    fun isInReview() = remoteConfig["bitfanUser_android_in_review"].asBoolean()

    fun getVersion() = remoteConfig["bitfanUser_android_version"].asString()

    fun initRemoteConfig() {
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = this@RemoteConfigManager.remoteConfigSettings.minimumFetchIntervalInSeconds
        })
        remoteConfig.setDefaultsAsync(mapOf(
            "bitfanUser_android_version" to getDefaultVersion(),
            "bitfanUser_android_in_review" to false,
        ))
    }

    companion object
}

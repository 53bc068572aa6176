package com.google.firebase.remoteconfig

import app.contract.HostSettings
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.net.URL
import java.util.concurrent.Executors

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose fetch needs
 * Google's servers: a fetch reads the values from the backend stand-in's "remote_config" route at
 * the app's base URL (app.contract.HostSettings). Until a fetch is activated, the defaults answer.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private val activated = mutableMapOf<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this) { this.defaults.putAll(defaults.mapValues { it.value.toString() }) }
        return Tasks.forResult(null)
    }

    /** Fetches the values and activates them; the task fails when the backend can't be reached. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.call(executor) {
        val text = URL(HostSettings.get("bitfan.base_url") + "remote_config").readText()
        val values = Json.parseToJsonElement(text) as JsonObject
        synchronized(this) {
            activated.clear()
            values.forEach { (key, value) -> activated[key] = (value as? JsonPrimitive)?.content ?: value.toString() }
        }
        true
    }

    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(synchronized(this) { activated[key] ?: defaults[key] })

    companion object {
        private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "remote-config").apply { isDaemon = true } }
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/** One value; a key with no value reads as "" and false, as Firebase's static defaults do. */
class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value.orEmpty()

    fun asBoolean(): Boolean = value.toBoolean()

    fun asLong(): Long = value?.toLongOrNull() ?: 0L
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

/*
 * Reads the Agora app id through HostSettings on every access; a missing key yields an empty
 * string.
 */
package app.contract

import javax.inject.Inject

/**
 * The Agora app id that the RTC engine and the RTM client are created with (the graph's i7.a_2),
 * a setting in backend.properties.
 */
class AgoraSettingProvider @Inject constructor() {
    val appId: String
        get() = HostSettings.get("agora.app_id")
}

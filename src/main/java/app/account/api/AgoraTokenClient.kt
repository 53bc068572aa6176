package app.account.api

import app.api.BitfanUserApi
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.AgoraAccessTokenRequest
import javax.inject.Inject
import rtc.config.RtmRole

class AgoraTokenClient
@Inject constructor(private val api: BitfanUserApi) {

    private suspend fun requestToken(chId: String, account: String, uid: String, role: RtmRole): String {
        // Exactly one of account and uid is filled by the callers below; the other is sent as an
        // empty string.
        return api.authorizeAgora(AgoraAccessTokenRequest(chId, account, uid, role = role.key)).result
    }

    /**
     * @param chId Channel id
     * @param uid Self user id
     */
    suspend fun getPublisherToken(chId: String, uid: Long) = requestToken(chId, "", "$uid", RtmRole.Publisher)

    /**
     * @param chId Channel id
     * @param rtmUid Target User id
     */
    suspend fun getRtmUserToken(chId: String, rtmUid: String) = requestToken(chId, rtmUid, "", RtmRole.RtmUser)

    /**
     * @param chId Channel id
     * @param uid Self user id
     */
    suspend fun getSubscriberToken(chId: String, uid: Long) = requestToken(chId, "", "$uid", RtmRole.Subscriber)
}

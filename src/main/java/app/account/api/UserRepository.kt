/*
 * Wraps the user API calls and keeps the last known user in a DataStore. Every call that returns a
 * user maps the response with toUser, then trackUser stores it and sets that user's code as the
 * analytics and crash-report user id. Writes to the DataStore are launched on appScope and not
 * awaited, so a read through getCurrentUser or getDataFlow right after an update may still see the
 * old value. Related-user calls return mapped lists with their paging meta, and updateBlockState
 * only sends the change, leaving cached data untouched.
 */
package app.account.api

import androidx.datastore.core.DataStore
import app.api.BitfanUserApi
import app.mapper.toMeta
import app.mapper.toRelatedUser
import app.mapper.toUser
import app.models.related.RelatedUsersResult
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.dalvorix.skiyaki.bitfanUser.models.data.BirthDate
import com.dalvorix.skiyaki.bitfanUser.models.data.user.IndividualInformation
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import com.dalvorix.skiyaki.bitfanUser.network.settingnotification.SettingNotificationRequest
import com.dalvorix.skiyaki.bitfanUser.network.user.CreateInformationRequest
import com.dalvorix.skiyaki.bitfanUser.network.user.CurrentUserRequest
import com.dalvorix.skiyaki.bitfanUser.network.user.language.UpdateLanguageRequest
import com.dalvorix.skiyaki.bitfanUser.network.user.profile.UpdateNicknameRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody

/**
 * The DataStore holds null when no user is stored, which is what clearUserData writes.
 */
class UserRepository(
    private val api: BitfanUserApi,
    private val appScope: CoroutineScope,
    private val dataStore: DataStore<User?>
) {

    /**
     * Runs after each successful user-returning request; storeUser only schedules the write, so
     * the analytics ids are set before the DataStore update has run.
     */
    private fun trackUser(user: User) {
        storeUser(user)
        Firebase.analytics.setUserId(user.code)
        Firebase.crashlytics.setUserId(user.code)
    }

    private fun storeUser(user: User?) {
        appScope.launch { dataStore.updateData { user } }
    }

    /**
     * Works like storeUser and is not awaited; it does not reset the analytics or crash-report
     * user ids that trackUser set.
     */
    fun clearUserData() {
        appScope.launch { dataStore.updateData { null } }
    }

    suspend fun createInformation(
        firstName: String,
        birthDate: BirthDate,
        lastName: String,
        firstKana: String,
        lastKana: String
    ): User {
        // Month and day are zero-padded to two digits, so year 1990, month 3, day 7 becomes
        // 1990-03-07.
        val bd = String.format("%d-%02d-%02d", birthDate.year, birthDate.month, birthDate.dayOfMonth)
        val request = CreateInformationRequest.create(firstName, bd, lastName, firstKana, lastKana)
        val response = api.createUserInformation(request)
        return response.user.toUser().apply { trackUser(this) }
    }

    fun getCurrentUser(): User? {
        // Blocks the calling thread until the DataStore emits its current value, and returns null
        // when no user is stored.
        return runBlocking { dataStore.data.first() }
    }

    suspend fun getRelatedUserIds(): List<Long> {
        // Requests with all set to true, which sends "all" to the API, and keeps only the ids of
        // the returned users.
        return fetchRelatedUsers(true).users.map { it -> it.id }.toList()
    }

    suspend fun fetchUser(): User {
        val response = api.getCurrentUser()
        return response.user.toUser().apply {
            trackUser(this)
        }
    }

    suspend fun fetchTotalCount(): Int {
        return api.getFollowStats().totalCount
    }

    suspend fun fetchRelatedUsers(all: Boolean = false, page: Int? = null): RelatedUsersResult {
        // The first argument is "all" or null, and page is passed through unchanged, null
        // included.
        val response = api.getMutedUsers(if (all) "all" else null, page)
        val userObjects = response.users.map { user -> toRelatedUser(user) }
        val meta = response.meta.toMeta()
        return RelatedUsersResult(userObjects, meta)
    }

    suspend fun fetchUnreadCount(): Int {
        return api.getTipStats().totalCount
    }

    fun getDataFlow(): Flow<User?> {
        return dataStore.data
    }

    suspend fun updateBlockState(userId: Long, block: Boolean) {
        // Each value calls a different endpoint; nothing in the DataStore changes here.
        if (block) api.putMuteListIn(userId) else api.putMuteListOut(userId)
    }

    suspend fun updateInformation(information: IndividualInformation, isDomestic: Boolean): User {
        // Blank out the fields of the address type that is not in use before sending
        val information = if (isDomestic) {
            information.copy(
                globalZip = "",
                globalState = "",
                globalCity = "",
                globalAddress1 = "",
                globalAddress2 = "",
                globalTel = ""
            )
        } else {
            // For a non-domestic address the kana name fields are cleared as well, not only the
            // domestic address and phone fields.
            information.copy(
                firstKana = "",
                lastKana = "",
                domesticZip1 = "",
                domesticZip2 = "",
                domesticPrefectureId = "",
                domesticCity = "",
                domesticAddress1 = "",
                domesticAddress2 = "",
                domesticTel1 = "",
                domesticTel2 = "",
                domesticTel3 = "",
            )
        }
        // Arguments are positional, so they must stay in the parameter order of
        // CurrentUserRequest.
        val request = CurrentUserRequest(
            information.country,
            information.firstName,
            information.lastName,
            information.firstKana,
            information.lastKana,
            information.birthDate,
            information.gender,
            information.domesticZip1,
            information.domesticZip2,
            information.domesticPrefectureId,
            information.domesticCity,
            information.domesticAddress1,
            information.domesticAddress2,
            information.domesticTel1,
            information.domesticTel2,
            information.domesticTel3,
            information.globalZip,
            information.globalState,
            information.globalCity,
            information.globalAddress1,
            information.globalAddress2,
            information.globalTel
        )
        val response = api.getCurrentUserUpdate(request)
        return response.user.toUser().apply {
            trackUser(this)
        }
    }

    suspend fun updateLanguage(language: String): User {
        val request = UpdateLanguageRequest(language)
        val response = api.updateLanguage(request)
        return response.user.toUser().apply { trackUser(this) }
    }

    suspend fun updateNickname(nickname: String): User {
        val request = UpdateNicknameRequest(nickname)
        val response = api.updateNickname(request)
        return response.user.toUser().apply { trackUser(this) }
    }

    suspend fun updateNotificationSetting(allowPush: Boolean): User {
        val request = SettingNotificationRequest(allowPush)
        val response = api.updatePushSetting(request)
        return response.user.toUser().apply { trackUser(this) }
    }

    /**
     * The map is passed to updateProfileImage as it is; the caller builds its keys and request
     * bodies.
     */
    suspend fun updateProfile(profile: Map<String, RequestBody>): User {
        val response = api.updateProfileImage(profile)
        return response.user.toUser().apply { trackUser(this) }
    }
}

package app.account.api

import app.common.view.firstNonBlank
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/** The name the session and user use cases and screens know it under. */
typealias UserAppModel = OwnerLorderioState

/**
 * Keeps the latest user and owner lorderio in memory, mirrored from the repository flows for as
 * long as appScope is alive.
 */
class OwnerLorderioState(
    private val appScope: CoroutineScope,
    private val userRepository: UserRepository,
    private val ownerLorderioRepository: OwnerLorderioRepository,
) {
    private var cachedUser: User? = null
    private var cachedOwnerLorderio: OwnerLorderio? = null

    /**
     * Each repository flow overwrites its cache on every emission, so the getters reflect the
     * newest stored value once collection runs.
     */
    init {
        userRepository.getDataFlow()
            .onEach { user -> cachedUser = user }
            .launchIn(appScope)
        ownerLorderioRepository.data
            .onEach { ownerLorderio -> cachedOwnerLorderio = ownerLorderio }
            .launchIn(appScope)
    }

    /**
     * Falls back to the repository, then to an empty User, so this getter never returns null; a
     * repository hit is cached.
     */
    val user: User
        get() = cachedUser
            ?: userRepository.getCurrentUser()?.also { cachedUser = it }
            ?: User()

    /**
     * Loads blocking on a cache miss, so reading this on the main thread can stall.
     */
    val ownerLorderio: OwnerLorderio
        get() = cachedOwnerLorderio
            ?: ownerLorderioRepository.loadLorderioBlocking()?.also { cachedOwnerLorderio = it }
            ?: OwnerLorderio()

    private val lorderio: Lorderio
        get() = user.lorderio

    val isLorderioEnabled: Boolean
        get() = lorderio.hasName()

    /**
     * Owner lorderio values win over the user's lorderio values; blank entries are skipped.
     */
    val joinedPrimaryNames: String
        get() = listOf(ownerLorderio.feedOwnerCode, lorderio.feedOwnerCode).firstNonBlank()

    val userHeadline: String
        get() = user.nickname

    val ownerDescription: String
        get() = ownerLorderio.description

    val joinedOwnerNames: String
        get() = listOf(ownerLorderio.name, lorderio.name).firstNonBlank()

    val ownerLorderioCategory: String
        get() = ownerLorderio.stock.code

    val isLorderioOpen: Boolean
        get() = lorderio.stockStatus

    val joinedLorderioNames: String
        get() = listOf(ownerLorderio.subdomainName, lorderio.subdomain).firstNonBlank()

    val userCode: String
        get() = user.code

    /** The signed-in owner's own code (the owner tab's page loads and links its site by it). */
    fun getOwnerCode(): String = joinedPrimaryNames

    /** The code of the account the owner tab shows, which its analytics log as the user. */
    fun getSelectOwnerCode(): String = userCode

    val userId: Long
        get() = user.id

    val userName: String
        get() = user.nickname

    val userLorderioCount: Long
        get() = user.id

    /**
     * Clears memory first, then storage, so the getters do not serve stale values after a clear.
     */
    fun clearCache() {
        cachedUser = null
        cachedOwnerLorderio = null
        userRepository.clearUserData()
        ownerLorderioRepository.clearLorderio()
    }

    fun setOwnerLorderio(ownerLorderio: OwnerLorderio) {
        cachedOwnerLorderio = ownerLorderio
        // The memory cache is updated even if saving fails; failures are only logged.
        runCatching { ownerLorderioRepository.saveLorderio(ownerLorderio) }
            .onFailure { Timber.e(it) }
    }

    /**
     * Only the memory cache is set here; nothing is persisted.
     */
    fun setUser(user: User) {
        cachedUser = user
    }
}

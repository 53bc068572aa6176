/*
 * Wires one signed-in API into the repositories and factories the chat tests need. The user and
 * owner-lorderio repositories share one scope and both feed a single OwnerLorderioState. The
 * updater and the use case are built fresh on each call, but over those same shared repository
 * instances, so state one of them changes is seen by the other.
 */
package app.groupchat

import app.account.api.ClubRepository
import app.account.api.GroupChatRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.api.BitfanUserApi
import app.lorderio.GroupChatUseCase
import app.lorderio.OwnerLorderioUpdater
import app.purchase2.MemoryStore
import app.purchase2.signedInApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The group chat screens' data side signed in as one of the seed's users (the owner or the fan), as the app's
 * auth interceptor signs its calls: the API, the user and owner-lorderio repositories over one state, the group
 * chat repository and the use cases the chat view models take.
 */
internal class SignedInChats(email: String) {
    val api: BitfanUserApi = signedInApi(email)
    /**
     * Dispatchers.Unconfined starts launched work on the calling thread and runs it there until
     * its first suspension, so repository work begins inside the call that triggers it, with no
     * test dispatcher to advance.
     */
    val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * Each repository gets its own MemoryStore, constructed with null rather than with any stored
     * value.
     */
    val users = UserRepository(api, scope, MemoryStore(null))
    val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
    val state = OwnerLorderioState(scope, users, lorderios)
    val repository = GroupChatRepository(api)

    /**
     * A new updater on each call, but over the shared state and repository, so updates from every
     * instance land in the same place.
     */
    fun lorderioUpdater() = OwnerLorderioUpdater(state, lorderios)

    fun useCase() = GroupChatUseCase(repository, lorderios, ClubRepository(api))
}

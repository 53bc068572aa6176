/*
 * Supplies the shared fixtures that the purchase, settings and startup tests build on. MemoryStore
 * keeps DataStore values in memory and starts from the value it is given. userState wraps two such
 * stores, each starting from null, in the user and owner repositories, and crashReporter is built
 * over that state. Purchases gives a single PurchaseManager and a single CrashReporter to both
 * flows and to the restorer, so every purchase object in one test shares them. awaitValue idles
 * the main looper itself, so it is called from the test thread.
 */
package app.purchase2

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import app.account.api.AppPreferences
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.api.BitfanUserApi
import app.core.CrashReporter
import app.core.LanguagePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

internal class MemoryStore<T>(value: T) : DataStore<T> {
    override val data = MutableStateFlow(value)
    /**
     * The transform is given the current value, and its result becomes both the stored value and
     * the return value. A transform that throws leaves data unchanged, because the assignment in
     * also never runs.
     */
    override suspend fun updateData(transform: suspend (t: T) -> T): T = transform(data.value).also { data.value = it }
}

/** The signed-in user's state as the app builds it, over empty stored state. */
internal fun userState(api: BitfanUserApi): OwnerLorderioState {
    // With Unconfined, work that the repositories launch runs on the calling thread until its
    // first suspension, so no dispatcher has to be driven.
    val scope = CoroutineScope(Dispatchers.Unconfined)
    return OwnerLorderioState(
        scope, UserRepository(api, scope, MemoryStore(null)), OwnerLorderioRepository(api, scope, MemoryStore(null))
    )
}

/** The crash reporter as the app builds it, over the signed-in user's (empty) stored state. */
internal fun crashReporter(api: BitfanUserApi): CrashReporter {
    val app = RuntimeEnvironment.getApplication()
    return CrashReporter(app, userState(api), LanguagePreferences(AppPreferences(app)))
}

/** Runs the main looper until [live] holds a value (a view model's work ends on the main thread). */
internal fun <T> awaitValue(live: LiveData<T>, timeoutMillis: Long = 10_000): T? {
    val end = System.currentTimeMillis() + timeoutMillis
    // The loop stops on the first non-null value or at the deadline. With the default 10_000 ms
    // that is roughly 500 rounds of idling plus a 20 ms sleep. On timeout it returns null instead
    // of throwing, so the caller's assertion reports the failure.
    while (live.value == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return live.value
}

/** The purchase objects as the graph joins them (one store manager and crash reporter), over [api]. */
internal class Purchases(api: BitfanUserApi) {
    val crash = crashReporter(api)
    val repository = PurchaseRepository(api)
    val manager = PurchaseManager(RuntimeEnvironment.getApplication(), crash)
    val flow = PurchaseFlow(manager, repository, crash)
    val subscriptionFlow = SubscriptionPurchaseFlow(manager, repository, crash)
    /**
     * The restorer takes both flows as well as the repository and manager above, so a restore
     * resumes on the same objects the tests drive.
     */
    val restorer = PurchaseRestorer(repository, manager, flow, subscriptionFlow, crash)
}

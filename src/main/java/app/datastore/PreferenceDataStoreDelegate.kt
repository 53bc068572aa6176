/*
 * Holds one DataStore per delegate and builds it on first read of the delegated Context property.
 * The first caller's application context is used to produce the migrations and to resolve the
 * backing file. Later reads return the cached instance, whatever Context they come from.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

internal class PreferenceDataStoreDelegate<T>(
    private val fileName: String,
    private val serializer: Serializer<T>,
    private val corruptionHandler: ReplaceFileCorruptionHandler<T>?,
    private val produceMigrations: (Context) -> List<DataMigration<T>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<T>> {

    /**
     * Volatile makes a store published by one thread visible to the unlocked read in getValue on
     * other threads.
     */
    @Volatile
    private var cached: DataStore<T>? = null

    private val lock = Any()

    // Creates the DataStore once, on first access, and reuses it afterwards.
    override fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): DataStore<T> {
        // Double-checked locking: the fast path skips the lock once a store exists, and the second
        // null check inside the lock stops two racing threads from each creating a store for the
        // same file.
        return cached ?: synchronized(lock) {
            cached ?: run {
                // Using the application context keeps the store and its migrations from holding on
                // to a shorter-lived Context such as an Activity.
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                DataStoreFactory.create(
                    serializer = serializer,
                    corruptionHandler = corruptionHandler,
                    migrations = migrations,
                    scope = scope,
                ) {
                    applicationContext.dataStoreFile(fileName)
                }.also { cached = it }
            }
        }
    }
}

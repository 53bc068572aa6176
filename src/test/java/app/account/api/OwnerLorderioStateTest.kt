package app.account.api

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.core.JsonConfig
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Executors

/**
 * The owner's selected fan club kept by OwnerLorderioState: stored through OwnerLorderioRepository,
 * read back by a fresh state from storage, and gone from memory and storage after clearCache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OwnerLorderioStateTest {
    private class JsonSerializer<T : Any>(private val serializer: KSerializer<T>) : Serializer<T?> {
        override val defaultValue: T? = null
        override suspend fun readFrom(input: InputStream): T? =
            input.readBytes().decodeToString().takeIf { it.isNotEmpty() }?.let { JsonConfig.createJson().decodeFromString(serializer.nullable, it) }
        override suspend fun writeTo(t: T?, output: OutputStream) =
            output.write(t?.let { JsonConfig.createJson().encodeToString(serializer, it) }.orEmpty().toByteArray())
    }

    @Test
    fun selectedLorderioIsStoredReadBackAndCleared() = runBlocking {
        val dir = kotlin.io.path.createTempDirectory("owner-lorderio").toFile()
        val scope = CoroutineScope(Executors.newFixedThreadPool(4).asCoroutineDispatcher() + SupervisorJob())
        val api = bitfanUserApi()
        val id = System.nanoTime()
        val users = UserRepository(api, scope, DataStoreFactory.create(JsonSerializer(User.serializer()), scope = scope) { File(dir, "user-$id.json") })
        val owners = OwnerLorderioRepository(api, scope, DataStoreFactory.create(JsonSerializer(OwnerLorderio.serializer()), scope = scope) { File(dir, "owner-$id.json") })

        OwnerLorderioState(scope, users, owners).setOwnerLorderio(OwnerLorderio(name = "Club A", stock = Stock(code = "stock-a")))
        withTimeout(5_000) { owners.data.first { it != null } }

        val fresh = OwnerLorderioState(scope, users, owners)
        assertEquals("Club A", fresh.ownerLorderio.name)
        assertEquals("stock-a", fresh.ownerLorderioCategory)

        fresh.clearCache()
        withTimeout(5_000) { owners.data.first { it == null } }
        assertEquals("", fresh.ownerLorderio.name)
        assertEquals("", OwnerLorderioState(scope, users, owners).ownerLorderio.name)
    }
}

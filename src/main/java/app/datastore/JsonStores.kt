/*
 * Persists single nullable objects in DataStore files as JSON. A JsonValueSerializer turns a value
 * into text with the app's Json and back, and JsonStores builds one store per file. null is
 * written as an empty file and an empty file reads back as null, so writing null clears a store.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.json.JsonHolder
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.KSerializer

/**
 * DataStore serializer of one nullable value kept as JSON through the app's Json; an empty file
 * stands for no value.
 */
open class JsonValueSerializer<T : Any>(
    private val holder: JsonHolder,
    private val serializer: KSerializer<T>,
) : Serializer<T?> {
    /**
     * A store whose file does not exist yet starts out as null.
     */
    override val defaultValue: T? = null

    /**
     * Reads the whole file as UTF-8 text; malformed JSON makes decodeFromString throw, and the
     * read fails.
     */
    override suspend fun readFrom(input: InputStream): T? =
        input.readBytes().decodeToString().takeIf { it.isNotEmpty() }
            ?.let { holder.json.decodeFromString(serializer, it) }

    override suspend fun writeTo(t: T?, output: OutputStream) {
        // null encodes to no bytes, giving the empty file that readFrom maps back to null.
        output.write(t?.let { holder.json.encodeToString(serializer, it) }.orEmpty().toByteArray())
    }
}

/** The signed-in user that UserRepository keeps. */
class UserSerializer(holder: JsonHolder) : JsonValueSerializer<User>(holder, User.serializer())

/** The owner's Lorderio that OwnerLorderioRepository keeps. */
class OwnerLorderioSerializer(holder: JsonHolder) :
    JsonValueSerializer<OwnerLorderio>(holder, OwnerLorderio.serializer())

/** The app's single DataStores (one a file), which the graph creates once. */
object JsonStores {
    /**
     * DataStore allows one active instance per file, so each of these must be created once and the
     * result shared.
     */
    fun provideUserDataStore(context: Context, serializer: UserSerializer): DataStore<User?> =
        DataStoreFactory.create(serializer) { context.dataStoreFile("user.json") }

    fun provideOwnerLorderioDataStore(
        context: Context,
        serializer: OwnerLorderioSerializer,
    ): DataStore<OwnerLorderio?> =
        DataStoreFactory.create(serializer) { context.dataStoreFile("owner_lorderio.json") }
}

package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Part of the backend stand-in: its whole state, tables of rows keyed by name. The seed file's
 * top-level arrays become the first rows of the tables of the same name; its "settings" object is
 * read through [setting]. Requests run one at a time against it; tests may read it meanwhile.
 */
class BackendState(seed: JsonObject) {
    private val tables = ConcurrentHashMap<String, Table>()
    private val settings = seed["settings"] as? JsonObject ?: JsonObject(emptyMap())

    init {
        seed.filterValues { it is JsonArray }.forEach { (name, rows) ->
            val table = table(name)
            (rows as JsonArray).filterIsInstance<JsonObject>().forEach { table.insert(it) }
        }
    }

    fun table(name: String): Table = tables.getOrPut(name) { Table() }

    fun setting(name: String): String = (settings[name] as? JsonPrimitive)?.content.orEmpty()

    /** The user that an access or id token was issued to, while it has not been revoked. */
    fun userForToken(token: String): Row? =
        table("tokens").find { it.string("access_token") == token || it.string("id_token") == token }
            ?.let { table("users").byId(it.long("user_id")) }

    companion object {
        fun load(seed: File): BackendState =
            BackendState(BackendServer.json.parseToJsonElement(seed.readText()) as JsonObject)
    }
}

class Table {
    val rows: MutableList<Row> = CopyOnWriteArrayList()
    private var lastId = 0L

    /** Adds a row; one without an "id" gets the next free one. */
    fun insert(values: Map<String, JsonElement>): Row {
        val row = Row(values.toMutableMap())
        if (row["id"] == null) row["id"] = lastId + 1
        lastId = maxOf(lastId, row.long("id"))
        rows += row
        return row
    }

    fun insert(vararg values: Pair<String, Any?>): Row = insert(values.associate { (k, v) -> k to toJson(v) })

    fun find(predicate: (Row) -> Boolean): Row? = rows.firstOrNull(predicate)

    fun filter(predicate: (Row) -> Boolean): List<Row> = rows.filter(predicate)

    fun byId(id: Long): Row? = find { it.long("id") == id }

    fun remove(predicate: (Row) -> Boolean): Boolean = rows.removeAll(predicate)
}

class Row(private val values: MutableMap<String, JsonElement>) {
    operator fun get(key: String): JsonElement? = values[key]

    operator fun set(key: String, value: Any?) {
        values[key] = toJson(value)
    }

    fun string(key: String): String = (values[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content.orEmpty()

    fun long(key: String): Long = (values[key] as? JsonPrimitive)?.longOrNull ?: 0L

    fun bool(key: String): Boolean = (values[key] as? JsonPrimitive)?.booleanOrNull ?: false

    /** The row as a reply shows it, less the named fields (passwords, tokens). */
    fun toJson(vararg without: String): JsonObject = JsonObject(values.filterKeys { it !in without })
}

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is Row -> value.toJson()
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJson(v) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    else -> JsonPrimitive(value.toString())
}

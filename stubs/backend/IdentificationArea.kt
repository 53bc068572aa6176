package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File

/**
 * Part of the backend stand-in: the identification form. The postal-code lookup reads the
 * "zipcodes" table (seeded from `zipcodes.json` beside the seed); a submitted identification is kept
 * in "identifications" (its text fields, and each image as its file name and size) and puts the
 * user's identification status to "unconfirmed" (under review).
 */
object IdentificationArea : Area {
    override fun register(routes: Routes, state: BackendState) {
        seed(state)
        routes.get("zipcode/{code}") { call ->
            val code = call.param("code")
            val row = call.state.table("zipcodes").find { it.string("zip1") + it.string("zip2") == code }
                ?: throw ApiFailure(404, "not_found", "No address has this postal code")
            Reply.ok(buildJsonObject { put("address", row.toJson("id")) })
        }
        routes.post("current_user/identifications") { call ->
            val user = call.user()
            if (call.string("doc_type1").isNullOrEmpty()) throw ApiFailure(422, "doc_type_missing", "Choose a document")
            if (call.string("image1").isNullOrEmpty()) throw ApiFailure(422, "image_missing", "Add a photo of the document")
            val row = call.state.table("identifications").insert(call.body + ("user_id" to JsonPrimitive(user.long("id"))))
            user["identification_status_code"] = "unconfirmed"
            Reply.ok(buildJsonObject { put("identification", row.toJson("image1", "image2")) })
        }
    }

    private fun seed(state: BackendState) {
        if (state.table("zipcodes").rows.isNotEmpty()) return
        val file = File(File(System.getProperty("bitfan.backend.seed", "stubs/backend/seed.json")).parentFile, "zipcodes.json")
        if (!file.exists()) return
        (BackendServer.json.parseToJsonElement(file.readText()) as JsonArray)
            .filterIsInstance<JsonObject>().forEach { state.table("zipcodes").insert(it) }
    }
}

package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * Part of the backend stand-in: the store purchases the app reports. Tables:
 * "app_product_currencies" (codes a purchase may be made in), "shot_products" (the tips on sale:
 * long_product_id, heart_count), "subscription_products"
 * (disclosure_scope_code -> long_product_id, on_hold), "subscription_licenses" (one row a
 * transaction, plus "user_id") and "subscription_receipts" (license_id -> app_product_code).
 * A transaction goes init -> paid (checkout, with the store's order) -> completed (finalize); a
 * checkout of a transaction that is not init, or a finalize of one that is not paid, fails with
 * 422, and an unknown identifier with 404. A completed transaction makes the user a member of its
 * course (LorderioArea's "course_members").
 */
object PurchaseArea : Area {
    private const val PATH = "native/payment/google/bitfan/subscription/licenses"

    override fun register(routes: Routes, state: BackendState) {
        routes.get("current_user/app_product_currency_settings/verify/{currency_code}") { call ->
            call.user()
            val allowed = call.state.table("app_product_currencies").find { it.string("code") == call.param("currency_code") } != null
            Reply.ok(buildJsonObject { put("result", allowed) })
        }
        routes.get("native/payment/google/bitfan/shot_products") { call ->
            call.user()
            Reply.ok(buildJsonObject { put("products", kotlinx.serialization.json.JsonArray(call.state.table("shot_products").rows.map { it.toJson() })) })
        }
        routes.get("native/payment/google/bitfan/subscription_products/available/{disclosure_scope_code}") { call ->
            call.user()
            val row = call.state.table("subscription_products").find { it.string("disclosure_scope_code") == call.param("disclosure_scope_code") }
                ?: throw ApiFailure(404, "not_found", "No subscription product")
            Reply.ok(buildJsonObject { put("subscription_product", row.toJson("disclosure_scope_code")) })
        }
        routes.get("current_user/licenses/{license_id}/subscription_receipts/latest") { call ->
            call.user()
            val row = call.state.table("subscription_receipts").find { it.long("license_id") == call.param("license_id").toLong() }
                ?: throw ApiFailure(404, "not_found", "No receipt")
            Reply.ok(buildJsonObject { put("subscription_receipt", row.toJson("license_id")) })
        }
        routes.get(PATH) { call ->
            val user = call.user()
            val open = licenses(call).filter { it.long("user_id") == user.long("id") && it.string("status") != "completed" }
            Reply.ok(open.lastOrNull()?.let { transaction(it) } ?: buildJsonObject { put("transaction", JsonObject(emptyMap())) })
        }
        routes.post(PATH) { call ->
            val user = call.user()
            val order = call.obj("google_transaction")
            fun field(name: String) = (order[name] as? JsonPrimitive)?.content.orEmpty()
            val row = licenses(call).insert(
                "identifier" to UUID.randomUUID().toString(), "status" to "init", "user_id" to user.long("id"),
                "product_id" to field("product_id"), "amount" to field("amount").toFloatOrNull(), "currency" to field("currency"),
                "stock_code" to field("stock_code"), "extended_data" to buildJsonObject { put("disclosure_scope_code", field("disclosure_scope_code")) },
                "order_id" to "", "signature" to "", "purchase_token" to "", "paid_at" to "",
            )
            Reply.ok(transaction(row))
        }
        routes.put("$PATH/{identifier}/checkout") { call ->
            val row = license(call, "init")
            val order = call.obj("google_transaction")
            fun field(name: String) = (order[name] as? JsonPrimitive)?.content.orEmpty()
            row["status"] = "paid"
            row["order_id"] = field("order_id")
            row["signature"] = field("signature")
            row["purchase_token"] = field("purchase_token")
            row["paid_at"] = SystemArea.now()
            Reply.ok(transaction(row))
        }
        routes.put("$PATH/{identifier}/finalize") { call ->
            val row = license(call, "paid")
            row["status"] = "completed"
            val scope = ((row["extended_data"] as? JsonObject)?.get("disclosure_scope_code") as? JsonPrimitive)?.content
            call.state.table("courses").find { it.string("stock_code") == row.string("stock_code") && it.string("disclosure_scope_code") == scope }
                ?.let { course -> call.state.table("course_members").insert("user_id" to row.long("user_id"), "course_id" to course.long("id"), "registered_at" to SystemArea.now()) }
            Reply.ok(transaction(row))
        }
        routes.delete("$PATH/{identifier}") { call ->
            val row = license(call, null)
            licenses(call).remove { it === row }
            Reply.ok(transaction(row.apply { this["status"] = "canceled" }))
        }
    }

    private fun licenses(call: Call) = call.state.table("subscription_licenses")

    private fun license(call: Call, expectedStatus: String?): Row {
        val user = call.user()
        val row = licenses(call).find { it.string("identifier") == call.param("identifier") && it.long("user_id") == user.long("id") }
            ?: throw ApiFailure(404, "not_found", "No transaction ${call.param("identifier")}")
        if (expectedStatus != null && row.string("status") != expectedStatus) {
            throw ApiFailure(422, "invalid_status", "Transaction is ${row.string("status")}")
        }
        return row
    }

    private fun transaction(row: Row) = buildJsonObject { put("transaction", row.toJson("user_id", "stock_code")) }
}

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
 * transaction, plus "user_id"), "subscription_receipts" (license_id -> app_product_code) and
 * "shot_tips" (one row a tip transaction: target_type, target_id, the comment in extended_data).
 * A transaction goes init -> paid (checkout, with the store's order) -> completed (finalize); a
 * checkout of a transaction that is not init, or a finalize of one that is not paid, fails with
 * 422, and an unknown identifier with 404. A completed subscription makes the user a member of its
 * course (LorderioArea's "course_members"; a member of another course of the stock keeps the license, now of
 * the new course, which ends the other) and adds a receipt to that license (the latest receipt is the last added); a completed tip to an article adds the product's hearts
 * with the comment to the article's tips (ArticleArea's "article_tips").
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
            val row = call.state.table("subscription_receipts").filter { it.long("license_id") == call.param("license_id").toLong() }.lastOrNull()
                ?: throw ApiFailure(404, "not_found", "No receipt")
            Reply.ok(buildJsonObject { put("subscription_receipt", row.toJson("license_id")) })
        }
        transactions(routes, PATH, "subscription_licenses", { field ->
            listOf("stock_code" to field("stock_code"), "extended_data" to buildJsonObject { put("disclosure_scope_code", field("disclosure_scope_code")) })
        }) { call, row ->
            val scope = ((row["extended_data"] as? JsonObject)?.get("disclosure_scope_code") as? JsonPrimitive)?.content
            call.state.table("courses").find { it.string("stock_code") == row.string("stock_code") && it.string("disclosure_scope_code") == scope }
                ?.let { course ->
                    // A member of another course of the stock changes course: the license goes on with the new course.
                    val courseIds = call.state.table("courses").filter { it.string("stock_code") == row.string("stock_code") }.map { it.long("id") }
                    val member = call.state.table("course_members").find { it.long("user_id") == row.long("user_id") && it.long("course_id") in courseIds }
                        ?.apply { this["course_id"] = course.long("id") }
                        ?: call.state.table("course_members").insert("user_id" to row.long("user_id"), "course_id" to course.long("id"), "registered_at" to SystemArea.now())
                    call.state.table("subscription_receipts").insert("license_id" to member.long("id"), "app_product_code" to row.string("product_id"))
                }
        }
        transactions(routes, "native/payment/google/bitfan/shot/tips", "shot_tips", { field ->
            listOf("stock_code" to field("stock_code"), "target_type" to field("target_type"), "target_id" to field("target_id").toLongOrNull(),
                "extended_data" to buildJsonObject { put("body", field("body")); put("show_status", field("show_status").toBoolean()) })
        }) { call, row ->
            val hearts = call.state.table("shot_products").find { it.string("long_product_id") == row.string("product_id") }?.long("heart_count") ?: 0
            val body = ((row["extended_data"] as? JsonObject)?.get("body") as? JsonPrimitive)?.content.orEmpty()
            if (row.string("target_type") == "Feed::Content") {
                call.state.table("article_tips").insert("article_id" to row.long("target_id"), "user_id" to row.long("user_id"),
                    "tip_count" to hearts, "body" to body, "campaign_id" to 0, "created_at" to SystemArea.now())
            }
        }
    }

    /**
     * One kind of store transaction at [path] in [table]: the open one, create (with the order's [fields]),
     * checkout, finalize (then [complete]) and delete.
     */
    private fun transactions(
        routes: Routes, path: String, table: String,
        fields: ((String) -> String) -> List<Pair<String, Any?>>, complete: (Call, Row) -> Unit,
    ) {
        routes.get(path) { call ->
            val user = call.user()
            val open = call.state.table(table).filter { it.long("user_id") == user.long("id") && it.string("status") != "completed" }
            Reply.ok(open.lastOrNull()?.let { transaction(it) } ?: buildJsonObject { put("transaction", JsonObject(emptyMap())) })
        }
        routes.post(path) { call ->
            val user = call.user()
            val order = call.obj("google_transaction")
            fun field(name: String) = (order[name] as? JsonPrimitive)?.content.orEmpty()
            val row = call.state.table(table).insert(
                "identifier" to UUID.randomUUID().toString(), "status" to "init", "user_id" to user.long("id"),
                "product_id" to field("product_id"), "amount" to field("amount").toFloatOrNull(), "currency" to field("currency"),
                *fields(::field).toTypedArray(),
                "order_id" to "", "signature" to "", "purchase_token" to "", "paid_at" to "",
            )
            Reply.ok(transaction(row))
        }
        routes.put("$path/{identifier}/checkout") { call ->
            val row = transaction(call, table, "init")
            val order = call.obj("google_transaction")
            fun field(name: String) = (order[name] as? JsonPrimitive)?.content.orEmpty()
            row["status"] = "paid"
            row["order_id"] = field("order_id")
            row["signature"] = field("signature")
            row["purchase_token"] = field("purchase_token")
            row["paid_at"] = SystemArea.now()
            Reply.ok(transaction(row))
        }
        routes.put("$path/{identifier}/finalize") { call ->
            val row = transaction(call, table, "paid")
            complete(call, row)
            row["status"] = "completed"
            Reply.ok(transaction(row))
        }
        routes.delete("$path/{identifier}") { call ->
            val row = transaction(call, table, null)
            call.state.table(table).remove { it === row }
            Reply.ok(transaction(row.apply { this["status"] = "canceled" }))
        }
    }

    private fun transaction(call: Call, table: String, expectedStatus: String?): Row {
        val user = call.user()
        val row = call.state.table(table).find { it.string("identifier") == call.param("identifier") && it.long("user_id") == user.long("id") }
            ?: throw ApiFailure(404, "not_found", "No transaction ${call.param("identifier")}")
        if (expectedStatus != null && row.string("status") != expectedStatus) {
            throw ApiFailure(422, "invalid_status", "Transaction is ${row.string("status")}")
        }
        return row
    }

    private fun transaction(row: Row) = buildJsonObject { put("transaction", row.toJson("user_id", "stock_code")) }
}

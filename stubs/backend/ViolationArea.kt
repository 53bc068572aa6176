package backend

/**
 * Part of the backend stand-in: violation reports. A signed-in user's report is stored in the
 * "violations" table (target_type, issue_type, target_id, body, user_id); a report without a
 * target type or issue type fails with 422.
 */
object ViolationArea : Area {
    override fun register(routes: Routes, state: BackendState) {
        routes.post("violations") { call ->
            val user = call.user()
            val violation = call.obj("violation")
            fun field(name: String) = (violation[name] as? kotlinx.serialization.json.JsonPrimitive)?.content.orEmpty()
            if (field("target_type").isEmpty() || field("issue_type").isEmpty()) {
                throw ApiFailure(422, "unprocessable_entity", "target_type and issue_type are required")
            }
            call.state.table("violations").insert(
                "user_id" to user.long("id"), "target_type" to field("target_type"), "issue_type" to field("issue_type"),
                "target_id" to field("target_id").toLongOrNull(), "body" to field("body"),
            )
            Reply.created()
        }
    }
}

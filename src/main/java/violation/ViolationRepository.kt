/*
 * Builds a ViolationRequest from a report, with the target's label and the reason's value, and
 * posts it through BitfanUserApi; any exception from the call reaches the caller.
 */
package violation

import app.api.BitfanUserApi
import com.dalvorix.skiyaki.bitfanUser.network.violation.ViolationRequest

class ViolationRepository(private val api: BitfanUserApi) {

    suspend fun submitReport(
        targetType: ViolationTarget,
        issueType: BroadcastStatus,
        targetId: Long,
        body: String,
    ) {
        api.postViolation(
            ViolationRequest(
                targetType = targetType.label,
                issueType = issueType.value,
                targetId = targetId,
                body = body,
            ),
        )
    }
}

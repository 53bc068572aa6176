/*
 * Builds a group-chat purchase request from the purchase state and the current room, launches it
 * from the given activity, and forwards the result to the tip sheet flow.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import androidx.fragment.app.i_2
import billing.PurchaseRequest
import billing.PurchaseState
import billing.PurchaseType

private class ReportSubmitter(
    private val purchaseState: PurchaseState,
    private val viewModel: GroupChatViewModel,
    private val activity: i_2,
) {
    suspend fun invokeSuspend() {
        val purchase = PurchaseRequest.create(
            restrictedType = PurchaseType.GroupChat,
            userInfo = purchaseState.userInfo,
            tenantId = viewModel.requireRoomInfo().id.toString(),
            isAdultUser = true,
            shotNumber = purchaseState.shotNumber.trim(),
            billingLabel = purchaseState.billingLabel,
        )
        // Nothing here catches errors, so an exception from building or launching the purchase
        // reaches the caller and no result is emitted.
        val result = viewModel.shotPurchaseFlow.launchPurchase(activity, purchase)
        viewModel.tipSheetResultFlow.emitValue(result)
    }
}

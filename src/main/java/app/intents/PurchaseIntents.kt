/*
 * Two builders. The confirm one requires both a PushTarget and a DeepLink alongside the Context.
 */
package app.intents

import android.content.Context
import android.content.Intent
import app.deeplink.DeepLink
import app.notification.PushTarget

/** Intents into the main tabs (made by MainIntentProvider). */
interface PurchaseIntents {
    fun createPurchaseIntent(context: Context): Intent

    fun createPurchaseConfirmIntent(context: Context, pushMessage: PushTarget, urlScheme: DeepLink): Intent
}

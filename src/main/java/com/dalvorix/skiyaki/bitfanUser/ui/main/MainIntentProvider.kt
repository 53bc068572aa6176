/*
 * Serves the purchase intents by routing both to the tab activity: the plain one opens it with no
 * extras, and the confirm one passes the push message and deep link on to it.
 */
package com.dalvorix.skiyaki.bitfanUser.ui.main

import android.content.Context
import android.content.Intent
import app.deeplink.DeepLink
import app.intents.PurchaseIntents
import app.notification.PushTarget

internal class MainIntentProvider : PurchaseIntents {
    override fun createPurchaseIntent(context: Context): Intent {
        return TabActivity.createIntent(context)
    }

    override fun createPurchaseConfirmIntent(context: Context, pushMessage: PushTarget, urlScheme: DeepLink): Intent {
        return TabActivity.createIntent(context, pushMessage, urlScheme)
    }
}

/*
 * Answers the settings intent request with an intent that opens TopActivity with no extras.
 */
package com.dalvorix.skiyaki.bitfanUser.ui.other

import android.content.Context
import android.content.Intent
import app.intents.SettingsIntentFactory

internal class TopIntentProvider : SettingsIntentFactory {
    override fun createSettingsIntent(context: Context): Intent {
        return TopActivity.createIntent(context)
    }
}

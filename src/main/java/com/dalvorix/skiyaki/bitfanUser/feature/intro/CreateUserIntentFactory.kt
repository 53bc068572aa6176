/*
 * Exposes CreateUserActivity's launch intent through SimpleIntentFactory by delegating to the
 * activity's companion createIntent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.intro

import android.content.Context
import app.intents.SimpleIntentFactory

class CreateUserIntentFactory : SimpleIntentFactory {
    override fun createIntent(context: Context) = CreateUserActivity.createIntent(context)
}

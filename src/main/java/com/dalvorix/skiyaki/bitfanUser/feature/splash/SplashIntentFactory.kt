/*
 * Supplies the splash screen as the home entry, with its isLaunch extra set false.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.splash

import android.content.Context
import android.content.Intent
import app.intents.HomeIntentFactory

class SplashIntentFactory : HomeIntentFactory {
    override fun createHomeIntent(context: Context): Intent = SplashActivity.createIntent(context)
}

/*
 * Implements UserIntents by sending each of its three requests to a settings activity's own
 * createIntent: the main settings, notification settings or identification screen.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.content.Context
import app.intents.UserIntents

class SettingIntentFactory : UserIntents {
  override fun createUserIntent(context: Context) = SettingActivity.createIntent(context)

  override fun createUserSettingsIntent(context: Context) = SettingNotificationActivity.createIntent(context)

  override fun createUserListIntent(context: Context) = SettingIdentificationActivity.createIntent(context)
}

/*
 * Implements OwnerIntents by passing each request on to an activity's createIntent. An owner
 * request goes to OwnerActivity together with the next navigation target, and a settings request
 * goes to MemberInfoActivity together with the stock code.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import android.content.Intent
import app.article2.NavigationTarget
import app.intents.OwnerIntents

class LorderioNavigator : OwnerIntents {
  override fun createOwnerIntent(
      context: Context,
      feedOwnerCode: String,
      nextTransition: NavigationTarget,
  ): Intent {
    return OwnerActivity.createIntent(context, feedOwnerCode, nextTransition)
  }

  override fun createOwnerSettingsIntent(
      context: Context,
      feedOwnerCode: String,
      stockCode: String,
  ): Intent {
    return MemberInfoActivity.createIntent(context, feedOwnerCode, stockCode)
  }
}

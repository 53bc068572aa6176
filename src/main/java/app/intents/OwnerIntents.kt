/*
 * Both builders key on feedOwnerCode. The owner screen's nextTransition defaults to
 * NavigationTarget.None, and the settings screen also needs a stockCode.
 */
package app.intents

import android.content.Context
import android.content.Intent
import app.article2.NavigationTarget

/** Intents into an owner's fan-club screens (made by LorderioNavigator). */
interface OwnerIntents {
    fun createOwnerIntent(context: Context, feedOwnerCode: String, nextTransition: NavigationTarget = NavigationTarget.None): Intent

    fun createOwnerSettingsIntent(context: Context, feedOwnerCode: String, stockCode: String): Intent
}

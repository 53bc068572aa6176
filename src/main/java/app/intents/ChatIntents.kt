/*
 * Five builders, each taking a Context. createChatRoomIntent also takes a reset-password token and
 * createChatInviteIntent a confirmation token, each a String passed on to the implementation.
 */
package app.intents

import android.content.Context
import android.content.Intent

/** Intents into the login, sign-up and password screens (made by AuthIntentFactory). */
interface ChatIntents {
    fun createChatIntent(context: Context): Intent

    fun createChatListIntent(context: Context): Intent

    fun createChatSettingsIntent(context: Context): Intent

    fun createChatRoomIntent(context: Context, resetPasswordToken: String): Intent

    fun createChatInviteIntent(context: Context, confirmationToken: String): Intent
}

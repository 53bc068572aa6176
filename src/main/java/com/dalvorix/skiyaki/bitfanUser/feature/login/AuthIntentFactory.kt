/*
 * Implements ChatIntents by mapping each of its five intent builders to an authentication screen:
 * two LoginActivity variants, SignUpActivity, ResetPasswordActivity and InputPasswordActivity,
 * each built from the caller's Context.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import android.content.Context
import android.content.Intent
import app.intents.ChatIntents

class AuthIntentFactory : ChatIntents {
    override fun createChatIntent(context: Context): Intent {
        return LoginActivity.createMultipleLoginIntent(context)
    }

    override fun createChatListIntent(context: Context): Intent {
        return SignUpActivity.createIntent(context)
    }

    override fun createChatSettingsIntent(context: Context): Intent {
        return LoginActivity.createLoginIntent(context)
    }

    /**
     * The token string goes unchanged to ResetPasswordActivity, and the confirmation token below
     * goes to InputPasswordActivity the same way.
     */
    override fun createChatRoomIntent(
        context: Context,
        resetPasswordToken: String
    ): Intent {
        return ResetPasswordActivity.createIntent(context, resetPasswordToken)
    }

    override fun createChatInviteIntent(
        context: Context,
        confirmationToken: String
    ): Intent {
        return InputPasswordActivity.createIntent(context, confirmationToken)
    }
}

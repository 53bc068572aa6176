/*
 * Runs a Facebook sign-in and turns it into the user's id, name and email, or an error, for a
 * subclass to handle. startLogin registers a callback on the shared LoginManager through this
 * handler's callbackManager, then requests the "email" read permission. A successful login leads
 * to an asynchronous Graph "me" request, and its JSON reply is read into three strings. Every path
 * that ends the flow logs out of Facebook, so no SDK session is left behind.
 */
package app.auth

import android.app.Activity
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONObject
import app.logging.Logger

abstract class FacebookLoginHandler(private val activity: Activity) {

    /**
     * The registered callback fires only after the host forwards activity results into this
     * manager, so it must stay reachable from outside.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Each call registers a fresh callback on the shared LoginManager before launching the login
     * screen.
     */
    fun startLogin() {
        val loginManager = LoginManager.Companion
        loginManager.getInstance().registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    handleLoginResult(result)
                }

                // Cancelling only logs out and does not call onLoginError, so subclasses get no
                // signal.
                override fun onCancel() {
                    logOutFromFacebook()
                }

                override fun onError(error: FacebookException) {
                    Logger.log("Call Facebook Auth OnError ():$error")
                    // A null exception message becomes an empty string.
                    onLoginError(error.message ?: "")
                    logOutFromFacebook()
                }

                private fun handleLoginResult(result: LoginResult) {
                    // Reads the SDK's current token rather than the token inside the result, and
                    // treats a missing or expired token as a failure.
                    val accessToken = AccessToken.getCurrentAccessToken()

                    accessToken?.let {
                        if (!it.isExpired) {
                            val request =
                                GraphRequest.newMeRequest(it) { jsonObject, response ->
                                    parseUserProfile(jsonObject, response)
                                }
                            val parameters = Bundle()
                            // Limits the "me" reply to the three fields that parseUserProfile
                            // reads.
                            parameters.putString("fields", "id,name,email")
                            request.parameters = parameters
                            request.executeAsync()
                        } else {
                            onLoginError()
                            logOutFromFacebook()
                        }
                    } ?: run {
                        onLoginError()
                        logOutFromFacebook()
                    }
                }

                private fun parseUserProfile(
                    jsonObject: JSONObject?,
                    response: GraphResponse?,
                ) {
                    jsonObject?.let {
                        // Missing keys come back as empty strings from optString, so success can
                        // carry blank values.
                        val userId = it.optString("id")
                        val nickname = it.optString("name")
                        val loginId = it.optString("email")
                        // Logs out before reporting success because the profile has already been
                        // read.
                        logOutFromFacebook()
                        onLoginSuccess(userId, nickname, loginId)
                    } ?: run {
                        onLoginError()
                        logOutFromFacebook()
                    }
                }
            })
        loginManager.getInstance().logInWithReadPermissions(activity, listOf("email"))
    }

    private fun logOutFromFacebook() {
        LoginManager.getInstance().logOut()
    }

    abstract fun onLoginSuccess(userId: String, nickname: String, loginId: String)

    abstract fun onLoginError(message: String = "")
}

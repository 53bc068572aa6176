/*
 * Hosts the sign-up choice screen, which offers email sign-up, a jump to login, and X and Facebook
 * social sign-up. Both social paths end in SignUpViewModel.register with a provider tag. The
 * activity reacts only through three view-model streams: a user event passed to HomeRouter, a
 * loading flag that starts or ends the content transition, and error events shown as dialogs. The
 * Facebook handler is kept on the view model so that onActivityResult can later pass results into
 * its callback manager.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.account2.HomeRouter
import app.analytics.AnalyticsEvents
import app.analytics.ShareUrlBuilder
import ui.animateContentLayout
import ui.bindingLazy
import ui.safelyEndTransition
import ui.setClickAction
import ui.highlightLabelsInText
import ui.showIn
import app.auth.FacebookLoginHandler
import app.auth.SignUpViewModel
import auth.R
import common.ArrayRes
import app.common.res.ColorResources
import app.common.res.StringRes
import app.dialogs.WebDialogFragment
import twitter.TwitterLoginListener
import app.login.TwitterLoginFragment
import com.dalvorix.skiyaki.bitfanUser.databinding.ActivitySignUpBinding as ActionPanelBinding
import event.observeEvent
import livedata.observeNonNull
import app.twitter.TwitterSession
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import dialog.MessageDialog
import javax.inject.Inject

class SignUpActivity : SignUpActivityBase(), TwitterLoginListener {

    /**
     * Receives, through routeUser, each user emitted by the view model's user event.
     */
    @Inject
    lateinit var launchIntroActivityManager: HomeRouter

    private val viewModel: SignUpViewModel by viewModels()
    private val binding by bindingLazy { ActionPanelBinding.inflate(layoutInflater) }

    companion object Launcher {
        fun createIntent(context: Context) =
            Intent(context, SignUpActivity::class.java)
    }

    private fun startFacebookLogin() {
        // Each tap replaces any earlier handler, so onActivityResult always forwards to the
        // callback manager of the most recent one.
        viewModel.facebookHandler = object : FacebookLoginHandler(this) {
            override fun onLoginError(message: String) {
                MessageDialog(this@SignUpActivity, message) {}.show()
            }

            override fun onLoginSuccess(userId: String, userName: String, email: String) {
                // The callback supplies the name before the email, but register takes the email
                // before the name, so the arguments are reordered here.
                viewModel.register(userId, email, userName, "facebook")
            }
        }
        // The non-null assertion holds because the handler was assigned just above.
        viewModel.facebookHandler!!.startLogin()
    }

    private fun observeViewModel() {
        viewModel.userFlow.observeEvent(this) { user ->
            onUserLoaded(user)
        }

        viewModel.loadingFlow.observeNonNull(this) { loading ->
            setLoadingState(loading)
        }

        viewModel.errorFlow.observeEvent(this) { message ->
            showErrorDialog(message)
        }
    }

    private fun onUserLoaded(user: User?) {
        launchIntroActivityManager.routeUser(user)
    }

    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        edgeToEdgeHelper.applyEdgeToEdge(binding.root)
        // Styles the signUpTerms text so that each label from the termLinkLabels array found
        // inside it is highlighted in the term-link colour.
        binding.termButton.highlightLabelsInText(getString(R.string.signUpTerms), resources.getStringArray(ArrayRes.termLinkLabels).toList(), false, ColorResources.termLink)
        observeViewModel()

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.termButton.setClickAction { view ->
            showTermsDialog(view)
        }
        binding.emailSignUpButton.setClickAction { view ->
            openEmailSignUp(view)
        }
        binding.loginButton.setClickAction { view ->
            openLogin(view)
        }
        binding.xLoginButton.setClickAction { view ->
            openXLogin(view)
        }
        binding.facebookLoginButton.setClickAction { view ->
            onFacebookLoginClick(view)
        }
    }

    /**
     * Logs the sign-up screen view on each start.
     */
    override fun onStarted(firstStart: Boolean) {
        AnalyticsEvents.logSignupView()
    }

    private fun showTermsDialog(view: View) {
        val modal = WebDialogFragment.newInstance(
            getString(StringRes.termsTitle),
            ShareUrlBuilder.getPrivacyUrl(this)
        )
        modal.show(supportFragmentManager, null)
    }

    private fun openEmailSignUp(view: View) {
        startActivity(SignUpEmailActivity.createIntent(this))
    }

    private fun openLogin(view: View) {
        startActivity(LoginActivity.createLoginIntent(this))
        // Finishing removes sign-up from the back stack, so pressing back on the login screen does
        // not return here.
        finish()
    }

    private fun openXLogin(view: View) {
        // This activity implements TwitterLoginListener, and its onTwitterResult below registers
        // the resulting session.
        TwitterLoginFragment.createArgs(true).showIn(this)
    }

    private fun onFacebookLoginClick(view: View) {
        startFacebookLogin()
    }

    override fun onTwitterResult(session: TwitterSession) {
        // Registers with the X session's screen name as the user name and the provider tag
        // "twitter".
        viewModel.register(session.userId, session.email, session.screenName, "twitter")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The safe calls make this do nothing when no Facebook login has been started, because the
        // handler is only set in startFacebookLogin.
        viewModel.facebookHandler?.callbackManager?.onActivityResult(requestCode, resultCode, data)
    }
}

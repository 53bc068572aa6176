/*
 * Shows the user's accounts in a fragment, lets them switch accounts or start adding a login, and
 * reports switch failures in a dialog. The view model owns the data. Its settings state redraws
 * the list through the adapter and toggles DialogUtils while a switch runs. Its switch events
 * either launch the login intent or open ErrorDialog. Row taps go back to the view model, and the
 * login result returns to it through the listener registered under result_authenticated.
 * onViewCreated must build the adapter before it starts observing, because every state update
 * writes into it.
 */
package app.multiaccount.ui

import app.multiaccount.databinding.SettingMultiAccountBottomSheetBinding
import app.auth.AuthenticationResult
import androidx.fragment.app.createViewModelLazy
import app.multiaccount.domain.MultiAccountErrorType
import app.common.flow.collectIn
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsEvents
import app.article.format.DialogUtils
import app.article.format.registerResultListener
import app.article.format.setClickAction
import app.article.format.setHeightRatio
import app.common.res.DrawableRes
import app.common.util.observeNonNull
import app.intents.ChatIntents
import app.common.binding.viewBinding as viewBindingDelegate
import app.common.dialog.BaseAlertDialog
import javax.inject.Inject

class MultiAccountBottomSheet : BaseHiltFragment() {

    companion object {
        fun newInstance() = MultiAccountBottomSheet()
    }

    @Inject
    lateinit var loginDirections: ChatIntents

    private var binding: SettingMultiAccountBottomSheetBinding by viewBindingDelegate()

    /**
     * Scoped to this fragment's own ViewModelStore, so the view model lives as long as this
     * fragment rather than the hosting activity, and it is not shared with other fragments.
     */
    private val viewModel by createViewModelLazy(
        MultiAccountSettingViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory }
    )

    private lateinit var multiAccountUserAdapter: MultiAccountUserAdapter

    /**
     * The callback casts the delivered value to AuthenticationResult, so any other type throws
     * ClassCastException here instead of reaching the view model.
     */
    private val authResultLauncher = registerResultListener("result_authenticated") {
        handleAuthResult(it as AuthenticationResult)
    }

    private fun handleAuthResult(activityResult: AuthenticationResult) {
        viewModel.onAuthenticated(activityResult)
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.getSettingsState(), viewLifecycleOwner) { state ->
            handleUiState(state)
        }
        viewModel.getSwitchState().collectIn(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    /**
     * Runs for each settings state. The isSwitching flag picks between the two DialogUtils calls,
     * and the list is resubmitted every time: for example, two users with canAddLoginUser true
     * gives three rows.
     */
    private fun handleUiState(state: MultiAccountUiState) {
        if (state.isSwitching) {
            DialogUtils.prepareContentViews(this)
        } else {
            DialogUtils.clearContentViews(this)
        }
        multiAccountUserAdapter.submitUsers(state.users, state.canAddLoginUser)
    }

    private fun handleEvent(state: MultiAccountEvent) {
        when (state) {
            is MultiAccountEvent.StartLogin -> {
                // The login intent is built from the host activity, and its result comes back
                // through authResultLauncher and handleAuthResult.
                val intent = loginDirections.createChatIntent(requireActivity())
                authResultLauncher.launch(intent)
            }

            is MultiAccountEvent.ShowErrorDialog -> {
                ErrorDialog(requireActivity(), state.error).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment attaches the returned root itself. binding is
        // set before returning so that onViewCreated and onResume can reach it.
        return SettingMultiAccountBottomSheetBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AnalyticsEvents.logSelectMultiAccountView()
    }

    override fun onResume() {
        super.onResume()
        setHeightRatio(binding.heightView, 0.5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        multiAccountUserAdapter = MultiAccountUserAdapter(
            requireActivity(),
            onClickUser = ::switchUser,
            onClickAdd = ::addAccount,
        )
        binding.userList.setHasFixedSize(true)
        binding.userList.adapter = multiAccountUserAdapter

        // Must follow the adapter setup above, because a state delivered as soon as observing
        // starts would otherwise hit the uninitialized lateinit adapter.
        observeViewModel()
        setupCloseButton()
    }

    private fun switchUser(userId: Long) {
        viewModel.switchUser(userId)
    }

    private fun addAccount() {
        viewModel.refreshAuthState()
    }

    private fun setupCloseButton() {
        binding.closeButton.setClickAction { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private class ErrorDialog(activity: FragmentActivity, error: SwitchError)
        : BaseAlertDialog(
            activity,
            message = ErrorMessageResolver.resolveMessage(activity, error),
            icon = DrawableRes.ERROR_ICON
        ) {
        companion object ErrorMessageResolver {
            /**
             * Lives in the companion because the message is needed as a super-constructor
             * argument, before any instance exists. Both when blocks are expressions, so a new
             * SwitchError subtype or MultiAccountErrorType constant fails to compile until it is
             * mapped here. OtherError shows its own text unchanged.
             */
            fun resolveMessage(context: Context, error: SwitchError): String {
                return when (error) {
                    SwitchError.ConnectionError -> context.getString(StringIds.CONNECTION_ERROR)
                    is SwitchError.UseCaseError -> {
                        when (error.reason) {
                            MultiAccountErrorType.ALREADY_EXISTS_USER -> context.getString(StringIds.ALREADY_EXISTS_USER)
                            MultiAccountErrorType.CANNOT_SWITCH_TO_USER -> context.getString(StringIds.CANNOT_SWITCH_TO_USER)
                            MultiAccountErrorType.NOT_REGISTERED_NICKNAME -> context.getString(StringIds.NOT_REGISTERED_NICKNAME)
                        }
                    }

                    SwitchError.UnknownError -> context.getString(StringIds.UNKNOWN_ERROR)
                    is SwitchError.OtherError -> error.message
                }
            }
        }
    }
}

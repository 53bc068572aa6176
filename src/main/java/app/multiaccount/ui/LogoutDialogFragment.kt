/*
 * Shows a logout confirmation dialog with the user's icon, a message built from their nickname,
 * and an optional caution text, and reports a confirmed logout to the host. newInstance packs the
 * user and the caution flag into the fragment arguments. getUser and isCautionShown read those
 * arguments back in onViewCreated, so the fragment has to be created through newInstance. The host
 * only hears about the result when the context the fragment attaches to implements LogoutListener.
 */
package app.multiaccount.ui

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import app.article.format.DialogUtils
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import databinding.FragmentLogoutDialogBinding

class LogoutDialogFragment : AppCompatDialogFragment(LayoutIds.logoutDialog) {
    private lateinit var binding: FragmentLogoutDialogBinding
    private var listener: LogoutListener? = null

    interface LogoutListener {
        fun onLogoutConfirmed()
    }

    companion object {
        private const val USER = "user"
        private const val IS_SHOW_CAUTION = "is_show_caution"

        fun newInstance(
            user: RelatedUser,
            isShowCaution: Boolean,
        ): LogoutDialogFragment =
            LogoutDialogFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(USER, user)
                        putBoolean(IS_SHOW_CAUTION, isShowCaution)
                    }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DialogUtils.createThemedDialog(this)

    /**
     * The listener is taken from the attaching context only when it implements LogoutListener;
     * otherwise confirming just closes the dialog and notifies no one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LogoutListener) {
            listener = context
        }
    }

    override fun onDestroyView() {
        // The host reference is dropped together with the view, so the fragment keeps no link to
        // it once its view is gone.
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLogoutDialogBinding.bind(view)

        binding.userIcon.loadImageOrEmptyAlt(getUser().iconUrl, viewLifecycleOwner)
        binding.nickname.text =
            requireContext().getString(
                StringIds.logoutMessage,
                getUser().nickname,
            )
        binding.cautionText.isVisible = isCautionShown()
        binding.logoutButton.setClickAction { onLogoutClick(it) }
        binding.cancelButton.setClickAction { onCancelClick(it) }
    }

    private fun onLogoutClick(view: View) {
        // The dialog is dismissed before the listener is notified; when no listener is set, the
        // click only dismisses.
        dismiss()
        listener?.onLogoutConfirmed()
    }

    private fun onCancelClick(view: View) = dismiss()

    private fun getUser(): RelatedUser {
        // The typed getParcelable overload is only available from API 33 on
        val user =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable(USER, RelatedUser::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<RelatedUser>(USER)
                }
            }
        // This throws when arguments is null or holds no user under USER.
        return user!!
    }

    /**
     * A missing key makes getBoolean return false, so this assertion fails only when arguments
     * itself is null.
     */
    private fun isCautionShown(): Boolean = arguments?.getBoolean(IS_SHOW_CAUTION)!!
}

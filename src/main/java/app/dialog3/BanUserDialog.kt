/*
 * Confirmation dialog fragment that shows a user's icon and nickname and reports that user's id to
 * the host activity when the ban button is pressed. newInstance stores the RelatedUser in the
 * arguments Bundle, and the user property reads it back on every access. onAttach and onDetach
 * hold the host as a BanListener only while the fragment is attached. The layout id passed to the
 * superclass constructor is inflated by the fragment, and onViewCreated binds it with
 * ThreadItemBinding before wiring both buttons.
 */
package app.dialog3

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import app.article.format.DialogUtils
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.galvatro.LayoutIds
import app.talk.binding.ThreadItemBinding
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

class BanUserDialog : AppCompatDialogFragment(LayoutIds.banUserDialog) {

    companion object Factory {
        /**
         * Build instances only through this factory, because the user getter throws when the
         * "user" argument is absent.
         */
        fun newInstance(user: RelatedUser): BanUserDialog {
            return BanUserDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("user", user)
                }
            }
        }
    }

    // Implemented by the host activity to receive the id of the user to ban
    interface BanListener {
        fun onUserBanned(userId: Long)
    }

    private var banListener: BanListener? = null

    private lateinit var binding: ThreadItemBinding

    /**
     * Re-read from the arguments on each access: API 33 and later use the class-typed
     * getParcelable, and older releases use the deprecated untyped overload.
     */
    private val user: RelatedUser
        @Suppress("DEPRECATION")
        get() {
            val bundle = arguments
            val user = if (bundle != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("user", RelatedUser::class.java)
                } else {
                    bundle.getParcelable<RelatedUser>("user")
                }
            } else {
                null
            }
            return user!!
        }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onBanClicked(view: View) {
        dismiss()
        // Runs after dismiss(). If the host activity does not implement BanListener, only dismiss() runs.
        banListener?.onUserBanned(user.id)
    }

    override fun onDetach() {
        // Dropping the host reference means a click that arrives after detach reaches no listener.
        banListener = null
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DialogUtils.createThemedDialog(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BanListener) {
            banListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding = ThreadItemBinding.bind(view)

        binding.userIcon.loadImageOrEmptyAlt(user.iconUrl, viewLifecycleOwner)
        binding.countText.text = user.nickname
        binding.cancelButton.setClickAction { onCancelClicked(it) }
        binding.banButton.setClickAction { onBanClicked(it) }
    }

}

/*
 * Dialog fragment that shows an event photo with the owner's and a user's icons, plus a close
 * button whose clicks go to a host activity implementing Owner. newInstance stores the three image
 * strings in the arguments, and each is read lazily and cached on first use in onViewCreated. That
 * runs after onCreateView has inflated CardImageBinding into binding. The listener is held only
 * between onAttach and onDetach.
 */
package app.dialog3

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.article.format.DialogUtils
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.talk.binding.CardImageBinding

class EventUserFragment : DialogFragment() {

    companion object Factory {
        fun newInstance(eventImage: String, ownerIcon: String, userIcon: String): EventUserFragment {
            return EventUserFragment().apply {
                arguments = Bundle().apply {
                    putString("event_image", eventImage)
                    putString("owner_icon", ownerIcon)
                    putString("user_icon", userIcon)
                }
            }
        }
    }

    private var listener: Owner? = null

    private val eventImage: String by lazy {
        arguments?.getString("event_image")!!
    }

    private val ownerIcon: String by lazy {
        arguments?.getString("owner_icon")!!
    }

    /**
     * Like the other two arguments, a missing value throws NullPointerException on first access.
     */
    private val userIcon: String by lazy {
        arguments?.getString("user_icon")!!
    }

    private lateinit var binding: CardImageBinding

    private fun bindCloseButton() {
        binding.closeButton.setClickAction { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        // Closing is left to the listener; this fragment calls no dismiss() itself, so without an
        // Owner host the click does nothing.
        listener?.onClose()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return CardImageBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDetach() {
        // Cleared so the detached fragment keeps no reference to the activity.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        k2(false)
        bindCloseButton()
        binding.photoImage.loadImage(eventImage, lifecycleOwner = viewLifecycleOwner)
        binding.ownerIcon.loadImageOrEmptyAlt(ownerIcon, viewLifecycleOwner)
        binding.userIcon.loadImageOrEmptyAlt(userIcon, viewLifecycleOwner)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DialogUtils.createThemedDialog(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Owner) {
            listener = context
        }
    }
}

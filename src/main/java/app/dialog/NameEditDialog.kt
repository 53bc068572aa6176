/*
 * Shows an editor for a name and a thumbnail image and reports both to the host when the dialog is
 * dismissed. The create factory puts the thumbnail, name and owner name into the arguments, and
 * onViewCreated reads them to fill the icon, the text field and its hint. A picked image replaces
 * the uri inside thumbnailUrl and reloads the icon. On dismiss, the current thumbnail and typed
 * text go to the host's NameEditListener, which is set in onAttach and cleared in onDetach.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.launch
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsEvents
import app.article.format.createDialog
import app.article.format.isFinishingOrDestroyed
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.binding.EditTextScreenBinding
import app.common.view.isEmptyUri
import app.currency.SelectedUrl
import app.groupchat.LayoutIds
import app.imagepicker.PickImageContract
import dialog.NameEditListener

class NameEditDialog : DialogFragment(LayoutIds.editTextScreen) {

    private lateinit var binding: EditTextScreenBinding

    private var listener: NameEditListener? = null
    /**
     * Replaced with the argument copy in onViewCreated, then changed in place by the image picker.
     */
    private var thumbnailUrl: SelectedUrl = SelectedUrl()
    /**
     * The !! throws on first access if the fragment was not built through create, since the
     * argument would be missing.
     */
    private val name: String by lazy { arguments?.getString(NAME)!! }
    private val ownerName: String by lazy { arguments?.getString(OWNER_NAME)!! }

    private val imagePickContract = PickImageContract()
    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires.
     */
    private val imagePicker = registerForActivityResult(imagePickContract) { uri ->
        if (uri.isEmptyUri()) return@registerForActivityResult

        // This changes the same instance that onDismiss later reports.
        thumbnailUrl.uri = uri
        binding.iconImage.loadImageOrEmptyAlt(thumbnailUrl.resolvedUrl(), viewLifecycleOwner)
    }

    private fun launchImagePicker(@Suppress("UNUSED_PARAMETER") view: View) {
        imagePicker.launch()
    }

    private fun setupClickListeners() {
        with(binding) {
            backButton.setClickAction(::onBackClicked)
            iconImage.setClickAction(::launchImagePicker)
        }
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    /**
     * Clearing the listener keeps the fragment from referring to a host it no longer belongs to.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsEvents.instance.logGroupChatEditProfileView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = EditTextScreenBinding.bind(view)
        setupClickListeners()

        // The typed getParcelable overload exists from API 33 on
        thumbnailUrl = arguments?.let {
            // The trailing !! throws if the arguments or the thumbnail entry are absent.
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(THUMBNAIL_URL, SelectedUrl::class.java)
            else it.getParcelable<SelectedUrl>(THUMBNAIL_URL)
        }!!
        binding.iconImage.loadImageOrEmptyAlt(thumbnailUrl.resolvedUrl(), viewLifecycleOwner)
        binding.editText.setText(name)
        // The owner name serves only as a hint, so it shows only while the field is empty.
        binding.editText.hint = ownerName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This early return also skips super.onDismiss and the listener call.
        if (activity.isFinishingOrDestroyed()) return

        // This runs on every dismissal, including the back button, so the listener receives
        // whatever text is in the field at that moment.
        listener?.onNameEdited(thumbnailUrl, binding.editText.text.toString())
        super.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host context that implements NameEditListener receives the result; any other host
        // leaves listener null.
        if (context is NameEditListener) listener = context
    }

    companion object Factory {
        private const val THUMBNAIL_URL = "thumbnail_url"
        private const val NAME = "name"
        private const val OWNER_NAME = "owner_name"

        fun create(thumbnailUrl: SelectedUrl, name: String, ownerName: String) =
            NameEditDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(THUMBNAIL_URL, thumbnailUrl.copy())
                    putString(NAME, name)
                    putString(OWNER_NAME, ownerName)
                }
            }
    }
}

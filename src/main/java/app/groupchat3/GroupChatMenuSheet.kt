package app.groupchat3

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf

/**
 * A group chat's menu: its name as the title and one row per entry; a chosen entry goes to the listener
 * with its position and the data the menu was opened with.
 */
class GroupChatMenuSheet : AppCompatDialogFragment() {
    private var listener: MenuListener? = null

    fun setListener(listener: MenuListener) {
        this.listener = listener
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val item = args.getParcelable<Parcelable>("item")
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setItems(args.getStringArrayList("entries").orEmpty().toTypedArray()) { _, position ->
                listener?.onMenuItemSelected(position, item)
            }
            .create()
    }

    companion object {
        fun newInstance(title: String, entries: List<String>, item: Parcelable?) = GroupChatMenuSheet().apply {
            arguments = bundleOf("title" to title, "entries" to ArrayList(entries), "item" to item)
        }
    }
}

/*
 * Fragment that shows a broadcast's name and description with a close button. newInstance stores
 * both strings in the arguments bundle, and the getters read them back when onViewCreated fills
 * the inflated binding. The fragment must therefore be built through newInstance or given the same
 * argument keys.
 */
package broadcast.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.article.format.createThemedDialog
import app.article.format.setClickAction
import app.base.BaseFragment
import app.broadcast.binding.BroadcastScrollBinding
import app.common.binding.viewBinding

class BroadcastDescriptionDialog : BaseFragment() {
    private var binding: BroadcastScrollBinding by viewBinding()

    /**
     * Reads the argument on each access. requireArguments throws if no bundle was set, and !!
     * throws if the key is missing.
     */
    private val name: String
        get() {
            return requireArguments().getString("name")!!
        }

    private val description: String
        get() {
            return requireArguments().getString("description")!!
        }

    companion object {
        /**
         * The values are kept in the fragment's arguments bundle rather than in fields, so the
         * framework restores them when it recreates the fragment.
         */
        fun newInstance(name: String, description: String): BroadcastDescriptionDialog {
            return BroadcastDescriptionDialog().apply {
                arguments = bundleOf(
                        "name" to name,
                        "description" to description
                )
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createThemedDialog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = BroadcastScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            bodyText.text = name
            nameText.text = description
            closeButton.setClickAction { dismiss() }
        }
    }
}

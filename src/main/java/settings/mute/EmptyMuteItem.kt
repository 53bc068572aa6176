/*
 * List row shown when the mute list has no users: it uses the shared label layout and sets its
 * text to the no-muted-users message from resources.
 */
package settings.mute

import android.view.View
import app.article.databinding.LabelBinding
import app.common.res.LayoutIds
import app.settings.MessageStrings
import com.xwray.groupie.viewbinding.BindableItem

class EmptyMuteItem : BindableItem<LabelBinding>(0) {

    override fun getLayout(): Int {
        return LayoutIds.label
    }

    override fun bind(binding: LabelBinding, position: Int) {
        binding.labelText.text = binding.root.context.getText(MessageStrings.noMutedUsers)
    }

    override fun initializeViewBinding(view: View): LabelBinding {
        return LabelBinding.bind(view)
    }
}

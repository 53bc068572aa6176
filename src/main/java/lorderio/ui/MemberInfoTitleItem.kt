/*
 * Shows a single string resource as a title. The item id is the resource id itself, so titles with
 * different strings are distinct rows, and the same string maps to the same row.
 */
package lorderio.ui

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import androidx.annotation.StringRes
import app.ui.binding2.TitleBinding

data class MemberInfoTitleItem(
    @StringRes
    private val titleResId: Int
) : BindableItem<TitleBinding>(
    titleResId.toLong()
) {
    override fun getLayout(): Int = Layouts.memberInfoTitle

    override fun initializeViewBinding(view: View): TitleBinding {
        return TitleBinding.bind(view)
    }

    override fun bind(
        binding: TitleBinding,
        position: Int
    ) {
        binding.textView.setText(titleResId)
    }
}

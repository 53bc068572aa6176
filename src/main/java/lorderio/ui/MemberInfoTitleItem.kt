package lorderio.ui

import Ea.a_2
import android.view.View
import androidx.annotation.StringRes
import app.ui.binding2.TitleBinding

/**
 * Section title row; the string resource id doubles as the value passed to the base class, so two
 * titles with the same resource share it.
 */
data class MemberInfoTitleItem(
    @StringRes
    private val titleResId: Int
) : a_2<TitleBinding>(
    titleResId.toLong()
) {
    override fun i(): Int = Layouts.memberInfoTitle

    override fun x(view: View): TitleBinding {
        return TitleBinding.bind(view)
    }

    override fun u(
        binding: TitleBinding,
        position: Int
    ) {
        binding.textView.setText(titleResId)
    }
}

/*
 * Turns the view model's user rows into Groupie items and handles taps on them. submitUsers
 * rebuilds the whole item list and lets update diff it against the current one. Taps call back
 * with a user id, or with no argument to add an account. Each row binds a user's name, styling,
 * main-account label, avatar and check state from MultiAccountUserUiData.
 */
package app.multiaccount.ui

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import app.multiaccount.databinding.ItemAddAccountBinding
import app.multiaccount.databinding.ItemMultiAccountUserBinding
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.account2.ThemeColors
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.article.format.setVisibleOrGone

class MultiAccountUserAdapter(
    private val activity: FragmentActivity,
    private val onClickUser: (userId: Long) -> Unit,
    private val onClickAdd: () -> Unit
) : GroupieAdapter() {

    fun submitUsers(users: List<MultiAccountUserUiData>, canAddLoginUser: Boolean) {
        // Users keep their given order, and the add row, when allowed, always comes last: for
        // example, users [A, B] with canAddLoginUser false yields just two rows.
        val newList = buildList<BindableItem<*>> {
            addAll(users.map { user ->
                MultiAccountUserItem(activity, user, onClickUser)
            })
            if (canAddLoginUser) {
                add(AddAccountItem(onClickAdd))
            }
        }
        update(newList)
    }

    private data class MultiAccountUserItem(
        private val lifecycleOwner: LifecycleOwner,
        private val user: MultiAccountUserUiData,
        private val onClickItem: (userId: Long) -> Unit,
    ) : BindableItem<ItemMultiAccountUserBinding>(user.hashCode().toLong()) {

        override fun getLayout(): Int = LayoutIds.MULTI_ACCOUNT_USER_ITEM

        override fun initializeViewBinding(view: View): ItemMultiAccountUserBinding {
            return ItemMultiAccountUserBinding.bind(view)
        }

        /**
         * Both branches set the color, style and click listener explicitly, because a recycled
         * view would otherwise keep the values from the row it showed before.
         */
        override fun bind(viewBinding: ItemMultiAccountUserBinding, position: Int) {
            viewBinding.apply {
                userName.text = user.userName
                if (user.isActiveUser) {
                    userName.setTextColor(ThemeColors.colorPrimary)
                    userName.setTypeface(userName.typeface, BOLD)
                } else {
                    userName.setTextColor(ThemeColors.colorOnSurface)
                    userName.setTypeface(userName.typeface, NORMAL)
                }
                mainAccountLabel.setVisibleOrGone(user.isMainUser)
                // Loads with the activity as lifecycle owner, as passed in by submitUsers, not
                // with the fragment's view.
                ownerIcon.loadImageOrEmptyAlt(user.profileImage, lifecycleOwner)
                activeCheck.isChecked = user.isActiveUser

                if (user.userSwitchable) {
                    root.setClickAction { onUserClicked(it) }
                } else {
                    root.setOnClickListener(null)
                }
            }
        }

        private fun onUserClicked(view: View) {
            onClickItem(user.userId)
        }
    }

    private class AddAccountItem(
        private val onClickItem: () -> Unit,
    ) : BindableItem<ItemAddAccountBinding>(0) {
        override fun getLayout(): Int = LayoutIds.ADD_ACCOUNT_ITEM

        override fun initializeViewBinding(view: View): ItemAddAccountBinding {
            return ItemAddAccountBinding.bind(view)
        }

        override fun bind(viewBinding: ItemAddAccountBinding, position: Int) {
            viewBinding.apply {
                root.setClickAction { onClickItem() }
            }
        }
    }
}

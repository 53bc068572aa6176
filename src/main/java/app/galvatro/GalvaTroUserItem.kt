/*
 * List row for one GalvaTroUser, whose item id is the nested user's id. bind fills the number,
 * icon, nickname and ticket count. A user whose ticket is unavailable gets a visible canceled
 * label, and every row view is dimmed to half opacity.
 */
package app.galvatro

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.article.format.loadImageOrEmptyAlt
import app.common.adapter.BindableItem
import app.talk.binding.PersonalTalkUserItemBinding
import galvatro.GalvaTroUser

class GalvaTroUserItem: BindableItem<PersonalTalkUserItemBinding> {
    private val user: GalvaTroUser
    private val lifecycleOwner: LifecycleOwner

    constructor(user: GalvaTroUser, loadLifecycleOwner: LifecycleOwner) : super(user.user.id) {
        this.user = user
        lifecycleOwner = loadLifecycleOwner
    }

    /**
     * Equality and hashCode both use only user and lifecycleOwner, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalvaTroUserItem) return false

        if (user != other.user) return false
        if (lifecycleOwner != other.lifecycleOwner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + lifecycleOwner.hashCode()
        return result
    }

    override fun getLayout(): Int {
        return LayoutIds.PERSONAL_TALK_USER_ITEM
    }

    override fun toString(): String {
        return "GalvaTroUserItem(user=$user, loadLifecycleOwner=$lifecycleOwner)"
    }

    override fun bind(binding: PersonalTalkUserItemBinding, position: Int) {
        binding.number.text = user.number.toString()
        // The icon load is tied to the lifecycle owner passed in at construction.
        binding.userIcon.loadImageOrEmptyAlt(user.user.iconUrl, lifecycleOwner)
        binding.nickname.text = user.user.nickname
        binding.ticketCount.text = user.ticketCount.toString()
        binding.ticketCanceledLabel.visibility = if (user.isTicketUnavailable) View.VISIBLE else View.GONE

        // Both branches set alpha, so a view last drawn dimmed returns to 1 for an available
        // ticket.
        listOf(
            binding.number,
            binding.userIcon,
            binding.nickname,
            binding.ticketCount,
            binding.ticketCanceledLabel
        ).forEach { it.alpha = if (user.isTicketUnavailable) 0.5f else 1f }
    }

    /**
     * Binds the layout from getLayout to the generated binding.
     */
    override fun initializeViewBinding(view: View): PersonalTalkUserItemBinding {
        return PersonalTalkUserItemBinding.bind(view)
    }
}

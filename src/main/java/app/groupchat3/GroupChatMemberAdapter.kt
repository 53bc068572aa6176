/*
 * Abstract RecyclerView adapter that shows each GroupChatChannel as one of two row layouts, picked
 * by whether the channel is owned or authorized. getItemViewType stores the MemberType ordinal,
 * onCreateViewHolder maps it back to inflate the matching binding, and onBindViewHolder fills that
 * binding from items. The userNotificationOn flag and setNotifiedById both affect the mute icon
 * and trigger rebinds. Follow, register, taps and long presses go out through four abstract hooks
 * that a subclass implements.
 */
package app.groupchat3

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.article.format.isSameDay
import app.article.format.lastDayOfPreviousYear
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.article.list.BaseListAdapter
import app.common.util.formatBadgeCount
import app.common.util.indexOfFirstOrNull
import app.common.util.orDefault
import app.groupchat2.GroupChatChannel
import app.groupchatbinding.AuthorizedRowBinding
import app.groupchatbinding.UnauthorizedRowBinding
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

abstract class GroupChatMemberAdapter(
    private val activity: FragmentActivity,
) : BaseListAdapter<GroupChatChannel>(activity) {
    class AuthorizedViewHolder(
        val binding: AuthorizedRowBinding,
    ) :
        RecyclerView.ViewHolder(binding.root)

    class UnauthorizedViewHolder(
        val binding: UnauthorizedRowBinding,
    ) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Ordinals double as RecyclerView view types: Unauthorized is 0 and Authorized is 1.
     */
    enum class MemberType {
        Unauthorized,
        Authorized,

        ;

        companion object {
            fun fromOrdinal(ordinal: Int): MemberType {
                // Any ordinal without a matching entry falls back to Unauthorized, so 1 gives
                // Authorized while 7 or -1 give Unauthorized.
                return entries.firstOrNull { it.ordinal == ordinal }.orDefault(Unauthorized)
            }
        }
    }

    private val inflater get() = layoutInflater

    // The rows the list has bound; each is bound again when the user's notification setting changes.
    private fun visiblePositions() = 0 until itemCount

    private fun o(position: Int) = notifyItemChanged(position)

    private fun refreshItem(position: Int) = notifyItemChanged(position)

    var userNotificationOn: Boolean = false
        set(value) {
            // The comparison is taken before field is overwritten, so writing the same value again
            // triggers no rebind.
            val changed = value != field
            field = value

            if (changed) {
                visiblePositions().forEach { i ->
                    o(i)
                }
            }
        }

    /**
     * True only when the channel's isNotified flag is set and the user's notification setting
     * is on; with the setting off this is always false.
     */
    fun isNotificationOn(channel: GroupChatChannel): Boolean = channel.isNotified() && userNotificationOn

    // Time for today, month/day for recent dates, otherwise the full date
    private fun AppDate.formatDate(): String {
        val now = AppDate()
        // Example: a date today at 9:05 shows "9:05". An earlier date not before
        // now.lastDayOfPreviousYear() shows month/day. Anything older falls through to
        // toDateString().
        return if (isSameDay(now)) {
            formatAs("H:mm")
        } else if (now.lastDayOfPreviousYear() <= this) {
            formatAs("M/d")
        } else {
            toDateString()
        }
    }

    private fun getMemberType(position: Int): MemberType {
        val c = items[position]
        // A channel counts as Authorized when it is owned or authorized; only one that is neither
        // gets the Unauthorized row.
        return if (!c.isOwner() && !c.isAuthorized()) MemberType.Unauthorized else MemberType.Authorized
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val type = MemberType.fromOrdinal(viewType)
        return when (type) {
            MemberType.Unauthorized -> {
                UnauthorizedViewHolder(UnauthorizedRowBinding.inflate(inflater, parent, false))
            }
            MemberType.Authorized -> {
                AuthorizedViewHolder(
                    AuthorizedRowBinding.inflate(inflater, parent, false),
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = getMemberType(position).ordinal

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val c = items[position]

        val type = getMemberType(position)
        when (type) {
            MemberType.Unauthorized -> {
                // If the holder does not match the computed type, the cast yields null and the row
                // is left as it was.
                val b = (holder as? UnauthorizedViewHolder)?.binding ?: return

                b.ownerIcon
                    .loadImageOrEmptyAlt(c.thumbnail, activity)
                b.nameText.setText(c.name)
                b.followButton.apply {
                    // The follow and register buttons are shown independently from the disclosure
                    // scope, so a row may show both, one or neither.
                    visibility = if (c.disclosureScope.requiresFollow()) View.VISIBLE else View.GONE
                    setClickAction {
                        follow(c)
                    }
                }
                b.registerButton.apply {
                    visibility = if (c.disclosureScope.requiresRegistration()) View.VISIBLE else View.GONE
                    setClickAction {
                        register(c)
                    }
                }
            }
            MemberType.Authorized -> {
                val b = (holder as? AuthorizedViewHolder)?.binding ?: return

                b.ownerIcon
                    .loadImageOrEmptyAlt(c.thumbnail, activity)
                b.nameText.setText(c.name)
                b.checkIcon.apply {
                    visibility = if (c.isOwner()) View.VISIBLE else View.GONE
                }
                b.muteIcon.apply {
                    // Inverse of isNotificationOn: the icon shows when either the channel flag or
                    // the user setting is off.
                    visibility = if (!isNotificationOn(c)) View.VISIBLE else View.GONE
                }

                val message = c.toPreviewText(context)
                b.message.apply {
                    // INVISIBLE rather than GONE keeps the message slot's space when there is no
                    // preview text.
                    visibility = if (message.isEmpty()) View.INVISIBLE else View.VISIBLE
                    setText(message)
                }

                b.date.apply {
                    // With no latest message time the date is hidden, and its text is just the
                    // prefix character.
                    visibility = if (c.latestMessageCreatedAt != null) View.VISIBLE else View.GONE
                    text = "\u30fb${c.latestMessageCreatedAt?.formatDate() ?: ""}"
                }
                b.line2.apply {
                    // Must run after the message and date visibilities are set, because it reads
                    // them. An empty message counts as hidden here, since INVISIBLE is not
                    // VISIBLE.
                    visibility =
                        if (b.message.visibility == View.VISIBLE ||
                            b.date.visibility == View.VISIBLE
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                b.badge.apply {
                    // A zero or negative count hides the badge, though its text is still set from
                    // formatBadgeCount.
                    visibility = if (c.unreadCount > 0) View.VISIBLE else View.GONE
                    text = c.unreadCount.formatBadgeCount
                }

                b.layout.apply {
                    setClickAction {
                        // A tap hands the channel to the subclass together with
                        // MemberType.Authorized.
                        setMemberType(
                            c,
                            MemberType.Authorized,
                        )
                    }
                    setOnLongClickListener {
                        showRowMenu(c)
                        // Returning true consumes the long press, so it is not also handled as a
                        // tap.
                        true
                    }
                }
            }
        }
    }

    fun setNotifiedById(
        id: Long,
        notified: Boolean,
    ) {
        // Only the first channel with a matching id is changed and refreshed; an unknown id
        // changes nothing.
        items.indexOfFirstOrNull { it.id == id }
            ?.let { i ->
                items[i].setNotified(notified)
                refreshItem(i)
            }
    }

    /**
     * Hooks for the subclass. follow and register come from the Unauthorized row's buttons,
     * showRowMenu from a long press, and setMemberType from a tap on an Authorized row.
     */
    abstract fun follow(channel: GroupChatChannel)

    abstract fun showRowMenu(channel: GroupChatChannel)

    abstract fun register(channel: GroupChatChannel)

    abstract fun setMemberType(
        channel: GroupChatChannel,
        memberType: MemberType,
    )
}

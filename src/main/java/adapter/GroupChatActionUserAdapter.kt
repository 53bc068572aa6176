/*
 * setUsers replaces the rows together with the Meta that came with them, and every row is then
 * rebound. meta's setter is private, so outside code can read it but only setUsers changes it.
 * Each row is a full-width TextView with the reaction icon after the nickname.
 */
package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.currency.Meta
import app.groupchat2.GroupChatActionUser
import groupchat.text.getActionTitleRes

/**
 * The users who reacted to a message, one row each: the user's nickname with the reaction they
 * chose. [setUsers] replaces the rows with the pages loaded so far.
 */
class GroupChatActionUserAdapter(lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<GroupChatActionUserAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var users: List<GroupChatActionUser> = emptyList()
    var meta: Meta = Meta()
        private set

    fun setUsers(users: List<GroupChatActionUser>, meta: Meta) {
        this.users = users
        this.meta = meta
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(parent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // This is 16dp in pixels: at density 3.0 it gives 48px at the sides and 24px at top
            // and bottom.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            // The explicit MATCH_PARENT width makes the row span the whole list instead of
            // wrapping its text.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(text)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val actionUser = users[position]
        holder.text.text = actionUser.user.nickname
        // The drawable goes in the right slot, after the nickname; the other slots are 0, meaning
        // no drawable.
        holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, actionUser.type.getActionTitleRes(), 0)
    }
}

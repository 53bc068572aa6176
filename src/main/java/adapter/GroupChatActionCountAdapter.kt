/*
 * Keeps a list of type/count pairs built from a GroupChatAction and renders each pair as a centred
 * TextView tab. The first pair uses ReactionType.None as the all tab and carries the action's sum;
 * the rest follow the order of action.actions. The selection lives only in selectedType, which
 * setAction and taps both set; it drives each tab's selected state and text colour.
 */
package adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.groupchat2.ReactionType
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatAction
import groupchat.text.getActionTitleRes

/**
 * The reaction tabs of a message's reaction sheet: all reactions with their sum first, then each
 * reaction the message has with its count. Tapping a tab marks it selected and hands its type to
 * [selectType].
 */
abstract class GroupChatActionCountAdapter(private val context: Context) :
    RecyclerView.Adapter<GroupChatActionCountAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var counts: List<Pair<ReactionType, Int>> = emptyList()
    private var selectedType = ReactionType.None

    abstract fun selectType(type: ReactionType)

    fun setAction(currentType: ReactionType, action: GroupChatAction) {
        selectedType = currentType
        // Example: a sum of 5 over two reactions counted 3 and 2 gives (None,5), then (first
        // type,3), (second type,2), so three tabs.
        counts = listOf(ReactionType.None to action.getSum()) + action.actions.map { it.type to it.getCount() }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = counts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(context).apply {
            gravity = Gravity.CENTER
            // This is 12dp in pixels: at density 2.0 it gives 24px at the sides and 12px at top
            // and bottom.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        return ViewHolder(text)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (type, count) = counts[position]
        holder.text.text = if (type == ReactionType.None) context.getString(R.string.group_chat_reaction_all, count) else count.toString()
        // A resource id of 0 sets no drawable, so the all tab shows text only.
        holder.text.setCompoundDrawablesWithIntrinsicBounds(if (type == ReactionType.None) 0 else type.getActionTitleRes(), 0, 0, 0)
        holder.text.isSelected = type == selectedType
        holder.text.setTextColor(
            ContextCompat.getColor(context, if (type == selectedType) R.color.group_chat_action_on else R.color.group_chat_action_off)
        )
        // The tap is recorded and every tab rebound before the subclass is told, so the old tab's
        // colour resets too.
        holder.text.setOnClickListener {
            selectedType = type
            notifyDataSetChanged()
            selectType(type)
        }
    }
}

/*
 * Bottom sheet that lets the user answer an enquete. After create(), the caller must pass the
 * enquete, end date and server clock through setEnquete before the view is created, because
 * onViewCreated and updateRemainingTime read them. onViewCreated shows the question and builds one
 * styled button per choice in the container chosen by isLandscape. updateRemainingTime may be
 * called repeatedly to refresh the countdown. Choice taps and dismissal are reported to the host
 * context when it implements EnqueteListener; onAttach stores that listener and onDetach clears
 * it.
 */
package broadcast.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import app.analytics.AnalyticsEvents
import app.article.format.fadeInOutText
import app.article.format.setClickAction
import app.article.format.setHeightRatio
import app.broadcast.binding.BroadcastScrollBinding2
import app.common.res.ColorResources
import app.common.res.DrawableRes
import app.common.res.StyleRes
import app.common.util.dpToPxInt
import app.common.util.spToPx
import app.enquete.formatRemainingTime
import app.time.ServerClock
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.EnqueteImageIds
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastEnquete
import ui.text.setTextFromString

internal class EnqueteBottomSheet : BaseEnqueteSheet() {

    private lateinit var binding: BroadcastScrollBinding2
    /**
     * Set only by setEnquete; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var enquete: BroadcastEnquete
    private lateinit var endDate: AppDate
    private lateinit var currentTime: ServerClock

    /**
     * Null when the host context does not implement EnqueteListener, so every callback goes
     * through a safe call.
     */
    private var listener: EnqueteListener? = null

    companion object Factory {
        fun create(): EnqueteBottomSheet {
            return EnqueteBottomSheet()
        }
    }

    fun setEnquete(enquete: BroadcastEnquete, endDate: AppDate, currentTime: ServerClock) {
        this.enquete = enquete
        this.endDate = endDate
        this.currentTime = currentTime
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BroadcastScrollBinding2.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the host reference so the sheet keeps no link to a context it is no longer attached
     * to.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.instance.logBroadcastEnqueteAcceptingView()
    }

    /**
     * Runs in onStart, after the view exists, and sizes heightView by the base class's peekRatio.
     */
    override fun onStart() {
        super.onStart()
        setHeightRatio(binding.heightView, peekRatio)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Exactly one of the two layouts is visible. getChoiceContainer and getResultText pick
            // their views by the same isLandscape test.
            portraitLayout.visibility = if (isLandscape) View.VISIBLE else View.GONE
            landscapeLayout.visibility = if (isLandscape) View.GONE else View.VISIBLE
            statusText.text = getString(if (enquete.hasChoiceId()) BroadcastStrings.resultDone else BroadcastStrings.resultPending)
            getResultText().text = enquete.question
            addChoices()
            backButton.setClickAction { dismiss() }
        }
        // Called once here so the countdown shows as soon as the view exists; any later update
        // depends on further calls to updateRemainingTime.
        updateRemainingTime()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun updateRemainingTime() {
        // Guards against calls that arrive before onCreateView has inflated the binding. endDate
        // and currentTime must still have been set by setEnquete.
        if (!::binding.isInitialized) return
        binding.countText.text = formatRemainingTime(endDate, currentTime)
    }

    /**
     * Adds one button per entry in enquete.choices, in list order; with an empty list, no buttons
     * are added.
     */
    private fun addChoices() {
        enquete.choices.forEach { choice ->
            val selected = (enquete.choiceId == choice.id)
            val button = AppCompatTextView(requireContext(), null, StyleRes.textStyle).apply {
                text = choice.text
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 15F.spToPx())
                setTextColor(
                        requireContext().getColor(
                                if (selected) ColorResources.selectedText else ColorResources.unselectedText
                        )
                )
                setTypeface(typeface, Typeface.BOLD)
                // The chosen option gets selectedBackground. If no choice is stored yet, every
                // option gets disabledBackground; otherwise the unchosen options get
                // enabledBackground. For example, with choiceId 2, choice 2 is selected and choice
                // 3 gets enabledBackground.
                background = AppCompatResources.getDrawable(requireContext(), when {
                    selected -> DrawableRes.selectedBackground
                    !enquete.hasChoiceId() -> EnqueteImageIds.disabledBackground
                    else -> DrawableRes.enabledBackground
                })
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                minimumHeight = dpToPxInt(40)
                gravity = Gravity.CENTER
                setPadding(dpToPxInt(16), dpToPxInt(10), dpToPxInt(16), dpToPxInt(10))
                alpha = 0.6F
                // Once a choice is stored, a tap only shows the restriction message and does not
                // call the listener again.
                setClickAction {
                    if (enquete.hasChoiceId()) {
                        binding.restrictActionMessage.setTextFromString(getString(BroadcastStrings.restrictMessage))
                        return@setClickAction
                    }
                    listener?.onChoiceSelected(choice.id)

                    // Checked again after the listener runs, so the sheet dismisses only if the
                    // enquete still reports no choice id at this point.
                    if (!enquete.hasChoiceId()) {
                        dismiss()
                    }
                }
            }
            getChoiceContainer().addView(button)
        }
    }

    /**
     * Keeps the host as listener only when it implements EnqueteListener; any other host leaves
     * listener null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EnqueteListener) {
            listener = context
        }
    }

    private fun getChoiceContainer(): LinearLayout {
        return if (isLandscape) binding.listLayout else binding.menuLayout
    }

    private fun getResultText(): TextView {
        return if (isLandscape) binding.descriptionText else binding.titleText
    }

    /**
     * Marks every TextView in the choice container non-clickable, then fades in the restriction
     * text and dismisses the sheet from the fade's completion callback.
     */
    fun showRestrictMessage() {
        getChoiceContainer().children.forEach { overlay ->
            (overlay as? TextView)?.apply {
                isClickable = false
            }
        }
        binding.restrictActionMessage.fadeInOutText(getString(BroadcastStrings.restrictActionText)) {
            dismiss()
        }
    }

}

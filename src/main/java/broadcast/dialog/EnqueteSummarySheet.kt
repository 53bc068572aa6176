/*
 * Bottom sheet that shows an enquete's result. setEnquete must be called after create() and before
 * the view is created, because onViewCreated reads the enquete to show the question and add one
 * ChoiceItemView per choice. It uses the same orientation switch, height sizing and
 * EnqueteListener attach and detach handling as the answering sheet. It reports only dismissal and
 * logs a result-view analytics event on resume.
 */
package broadcast.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.AnalyticsEvents
import app.article.format.setClickAction
import app.article.format.setHeightRatio
import app.broadcast.binding.BroadcastDetailBinding2
import app.broadcast.ui.ChoiceItemView
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastEnquete

internal class EnqueteSummarySheet : BaseEnqueteSheet() {

    private lateinit var binding: BroadcastDetailBinding2
    private lateinit var enquete: BroadcastEnquete

    private var listener: EnqueteListener? = null

    companion object Factory {
        fun create(): EnqueteSummarySheet {
            return EnqueteSummarySheet()
        }
    }

    /**
     * The only setter for the lateinit enquete; onViewCreated throws if it was never called.
     */
    fun setEnquete(enquete: BroadcastEnquete) {
        this.enquete = enquete
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BroadcastDetailBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.instance.logBroadcastEnqueteResultView()
    }

    override fun onStart() {
        super.onStart()
        setHeightRatio(binding.heightView, peekRatio)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            portraitLayout.visibility = if (isLandscape) View.VISIBLE else View.GONE
            landscapeLayout.visibility = if (isLandscape) View.GONE else View.VISIBLE
            getResultText().text = enquete.question
            addChoices()
            backButton.setClickAction { dismiss() }
        }
    }

    /**
     * Notifies the host after the base dismissal handling, if a listener was stored in onAttach.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    /**
     * The result view has no countdown, so the base-class hook does nothing.
     */
    override fun updateRemainingTime() {
        // Do nothing.
    }

    /**
     * Each choice is passed whole to ChoiceItemView.setInit, and the views are added in list
     * order.
     */
    private fun addChoices() {
        enquete.choices.forEach { it ->
            val view = ChoiceItemView(requireContext()).apply {
                setInit(it)
            }
            getChoiceContainer().addView(view)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EnqueteListener) {
            listener = context
        }
    }

    /**
     * Uses the same isLandscape test as the layout visibility set in onViewCreated.
     */
    private fun getChoiceContainer(): LinearLayout {
        return if (isLandscape) binding.tagsLayout else binding.infoLayout
    }

    private fun getResultText(): TextView {
        return if (isLandscape) binding.timeView else binding.titleView
    }
}

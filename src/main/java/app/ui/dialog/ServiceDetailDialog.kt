/*
 * Builds a non-cancelable slide-in dialog describing one Service: an icon and name, a numbered row
 * per action with its tags, a condition block, caution notes and a footer link. All views are
 * inflated and filled in the init block as soon as the object is built, so the service data is
 * read once and later changes to it are not shown. The caller then calls show(). Because
 * setCancelable(false) blocks back presses and outside taps, the dialog closes only through the
 * close button. The footer opens the service URL in a custom tab.
 */
package app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import app.analytics.BrowserOpener
import app.article.format.setClickAction
import app.article.format.setLabels
import app.common.res.ArrayRes
import app.common.res.StringRes
import app.common.res.StyleRes
import app.course.serviceNameRes
import app.owner.hasValue
import app.ui.binding2.ActionRowBinding
import app.ui.binding2.CautionBinding
import app.ui.binding2.ConditionBinding
import app.ui.binding2.HashTagBinding
import app.ui.binding2.ServiceDetailBinding
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.HashTag
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Service
import lorderio.ui.StringResources

class ServiceDetailDialog(
    private val activity: Activity,
    service: Service
) {
    private val binding: ServiceDetailBinding = ServiceDetailBinding.inflate(activity.layoutInflater, null, false)
    private val dialog = AlertDialog.Builder(activity, StyleRes.SlideInDialogTheme)
        .setView(binding.root)
        .setCancelable(false)
        .create()

    init {
        binding.serviceIcon.setImageResource(service.type.serviceNameRes())
        binding.serviceName.text = service.name
        // Rows are numbered from one, so index 0 shows "1". Each row is added to actionContainer
        // in list order.
        service.actions.forEachIndexed { index, action ->
            val actionBinding = ActionRowBinding.inflate(activity.layoutInflater, null, false)
            actionBinding.actionNumber.text = (index + 1).toString()
            actionBinding.actionTitle.text = action.howTo.text
            // An empty rule hides the term line instead of showing a blank one.
            actionBinding.pointTerm.visibility = if (action.howTo.rule.isEmpty()) View.GONE else View.VISIBLE
            actionBinding.pointTerm.text = action.howTo.rule
            actionBinding.actionDescription.text = action.howTo.value
            // Picks one of two fixed strings depending on whether the action's rate has a value;
            // the rate itself is not displayed.
            actionBinding.actionRate.text = activity.getString(
                if (action.rate.hasValue()) StringRes.Y1 else StringResources.m
            )
            actionBinding.hashTag.visibility = if (action.hashTags.isEmpty()) View.GONE else View.VISIBLE
            action.hashTags.forEach { hashTag(it, actionBinding) }
            binding.actionContainer.addView(actionBinding.root)
        }

        ConditionBinding.inflate(activity.layoutInflater, null, false).apply {
            this.conditionDescription.setLabels(
                service.condition,
                this@ServiceDetailDialog.activity.resources.getStringArray(ArrayRes.conditionLabels)
            )
            binding.conditionContainer.addView(root)
        }

        // Empty caution strings are skipped, so no blank caution rows appear.
        service.caution.forEach { text ->
            if (text.isNotEmpty()) CautionBinding.inflate(activity.layoutInflater, null, false).apply {
                this.text.text = text
                binding.cautionContainer.addView(root)
            }
        }

        // Free services hide the footer, so its link to the service page can't be tapped.
        binding.dialogFooter.visibility = if (service.type.isFree()) View.GONE else View.VISIBLE
        binding.footerText.text = activity.getString(StringRes.L2, service.name)
        bindClickListeners(service)
    }

    private fun bindClickListeners(service: Service) {
        binding.closeButton.setClickAction(this::dismissDialog)
        binding.dialogFooter.setClickAction { openServiceDetail(service, it) }
    }

    private fun dismissDialog(view: View) {
        dialog.dismiss()
    }

    private fun openServiceDetail(service: Service, view: View) {
        BrowserOpener.instance.openCustomTab(activity, service.url)
    }

    fun show() {
        dialog.show()
    }

    /**
     * Each tag is shown with a leading '#' in the row's own tag container.
     */
    private fun hashTag(hashTag: HashTag, actionBinding: ActionRowBinding) {
        HashTagBinding.inflate(activity.layoutInflater, null, false).apply {
            this.text.text = "#" + hashTag.keyword
            actionBinding.hashTagContainer.addView(root)
        }
    }
}

/*
 * Abstract base for alert dialogs with a help icon whose message comes from
 * getDisclosureDescription, built from the disclosure scope, activity, two false flags and the
 * label and text resources, with okEvent passed straight through.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import dialog.BaseAlertDialog
import res.R
import ui.getDisclosureDescription

abstract class DisclosureDialog(
    activity: FragmentActivity,
    disclosureScope: DisclosureScope,
    labelRes: Int,
    textRes: Int,
    okEvent: () -> Unit
) : BaseAlertDialog(
    activity = activity,
    message = getDisclosureDescription(
        disclosureScope, activity,
        false, false, labelRes, textRes
    ),
    resIcon = R.drawable.round_help,
    okEvent = okEvent
)

/*
 * Abstract base for disclosure confirmations: the message is built once at construction by
 * DisclosureTextUtils from the scope, flag and label and text resource ids, and shown with the
 * message icon and ConfirmationDialogBase's cancel button.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.article.format.DisclosureTextUtils
import app.common.res.DrawableRes
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope

abstract class DisclosureBaseDialog(activity: FragmentActivity, disclosureScope: DisclosureScope, flag: Boolean, labelRes: Int,
                                    textRes: Int, okEvent: () -> Unit) :
        ConfirmationDialogBase(activity, message = DisclosureTextUtils.getDisclosureDescription(disclosureScope, activity,
                true, flag, labelRes, textRes),
                icon = DrawableRes.ic_dialog_message, okEvent = okEvent)

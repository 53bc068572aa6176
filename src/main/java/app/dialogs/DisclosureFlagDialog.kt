/*
 * Disclosure confirmation that fixes the label and text resource ids passed to
 * DisclosureBaseDialog, leaving scope, flag and OK handler to the caller.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import app.common.res.StringRes

class DisclosureFlagDialog(activity: FragmentActivity, disclosureScope: DisclosureScope, flag: Boolean, okEvent: () -> Unit) :
        DisclosureBaseDialog(activity, disclosureScope, flag, StringRes.disclosure_label, StringRes.disclosure_text, okEvent)

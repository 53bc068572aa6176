/*
 * Disclosure confirmation that passes fixed label and text resource ids to DisclosureDialog, with
 * scope and OK handler from the caller.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import app.common.res.StringRes

class SimpleDisclosureDialog(activity: FragmentActivity, disclosureScope: DisclosureScope, okEvent: () -> Unit) :
        DisclosureDialog(activity, disclosureScope, StringRes.disclosure_label, StringRes.disclosure_text, okEvent)

package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.StringRes
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope

/**
 * 開示設定変更をするOK/Cancelダイアログ
 */
class DisclosureCheckDialog(
    activity: FragmentActivity,
    disclosureScope: DisclosureScope,
    checked: Boolean,
    okEvent: () -> Unit
) : DisclosureBaseDialog(activity, disclosureScope, checked,
    StringRes.disclosureDialogTitle,
    StringRes.disclosureDialogMessage,
    okEvent
)

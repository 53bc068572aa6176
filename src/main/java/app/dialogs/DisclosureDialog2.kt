package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.StringRes
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope

/**
 * 開示設定を変更するOnlyOkダイアログ
 */
class DisclosureDialog2(
    activity: FragmentActivity,
    disclosureScope: DisclosureScope,
    okEvent: () -> Unit
) : DisclosureDialog(activity,
    disclosureScope,
    StringRes.disclosureDialogTitle,
    StringRes.disclosureDialogMessage,
    okEvent
)

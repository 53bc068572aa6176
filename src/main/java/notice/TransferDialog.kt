package notice

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.R

/** Tells a new user that the activation mail is on its way. */
class TransferDialog(activity: FragmentActivity) : BaseAlertDialog(
    activity,
    message = activity.getString(R.string.auth_sign_up_mail_sent),
    icon = DrawableRes.ic_dialog_ok
)

package app.sns

import com.dalvorix.skiyaki.bitfanUser.R

data class GarreZa(
    val id: Long,
    val accountName: String?,
    val displayName: String,
    val url: String,
    val type: GarreZaType
) {
    /** The name the owner page logs for a tapped account. */
    fun getName(): String = displayName

    /** The account's icon in the owner's icon row (one placeholder for every SNS type). */
    val iconResId: Int get() = R.drawable.ic_sns_account
}

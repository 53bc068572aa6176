package lorderio.ui

import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License

/**
 * ファンクラブ画面のData
 */
data class SubscribedMemberInfoData(
    val lorderio: Lorderio,
    val license: License
)

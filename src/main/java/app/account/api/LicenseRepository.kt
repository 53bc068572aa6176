/*
 * Fetches the stock license for an owner and license type and maps its license payload into the
 * License model.
 */
package app.account.api

import app.api.BitfanUserApi
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import app.mapper.LicenseMapper

class LicenseRepository (
    private val api: BitfanUserApi,
) {
    suspend fun getLicense(ownerId: String, type: String): License {
        return LicenseMapper.toLicense(api.getStockLicense(ownerId, type).license)
    }
}

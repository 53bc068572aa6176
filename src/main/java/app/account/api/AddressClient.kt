/*
 * Fetches the address for a zipcode from the user API and maps it to the app's Address type.
 */
package app.account.api

import app.address.Address
import app.api.BitfanUserApi
import app.mapper.toAddress
import javax.inject.Inject

class AddressClient
@Inject constructor(private val api: BitfanUserApi) {

    suspend fun getAddress(zipcode: String): Address {
        return api.getAddressByZipcode(zipcode).address.toAddress()
    }
}

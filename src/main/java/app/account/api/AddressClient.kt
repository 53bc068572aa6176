package app.account.api

import app.api.BitfanUserApi
import javax.inject.Inject

class AddressClient
@Inject constructor(private val api: BitfanUserApi) {

    suspend fun getAddress(zipcode: String): Address {
        // The address nested in the zipcode lookup response is mapped to the app's Address.
        return api.getAddressByZipcode(zipcode).address.toAddress()
    }
}

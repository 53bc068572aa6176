package app.mapper

import app.address.Address
import com.dalvorix.skiyaki.bitfanUser.network.address.AddressDetailResponse

/** The address a zip code lookup returns, field for field. */
fun AddressDetailResponse.toAddress(): Address = Address(
    zip1 = zip1,
    zip2 = zip2,
    prefectureId = prefectureId,
    prefectureName = prefectureName,
    city = city,
    address = address,
)

package userprofile

import com.dalvorix.skiyaki.bitfanUser.R

/** The texts of the my-page profile header. */
object ProfileStrings {
    /** The user's address line, with the address as its one argument. */
    val ownerAddressFormat = R.string.mypage_owner_address_format
}

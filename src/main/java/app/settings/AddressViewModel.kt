/*
 * Backs the identification form. Every edit and postal-code lookup is written to a copy of the
 * signed-in user's IndividualInformation, while LiveData fields hold the two image Uris, the
 * postal code, the second-image check box and the last address found. searchAddress fills the
 * copy's zip, prefecture, city and street from the address client, and submit uploads the copy
 * together with the chosen document's code and images. Outcomes reach the screen as success, error
 * and loading events.
 */
package app.settings

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.account.api.AddressClient
import app.account.api.OwnerLorderioState
import app.address.Address
import app.article2.CountryCode
import app.common.util.indexOfOrNull
import app.common.util.toIntOrZero
import app.common.view.errorMessage
import app.verify.DocumentItem
import base.BaseViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.user.IndividualInformation
import kotlinx.coroutines.launch
import logging.Logger
import profile.attributes.Prefecture

/**
 * The identification form (SettingFragment): the signed-in user's name and address, the chosen
 * document with its one or two images, a lookup by postal code and the upload.
 */
class AddressViewModel(
    private val userInfoUploader: UserInfoUploader,
    private val addressRepository: AddressClient,
    private val context: Context,
    userAppModel: OwnerLorderioState
) : BaseViewModel() {

    /** Edits go to a copy of the loaded user's information; the upload sends the copy. */
    val individualInformation: IndividualInformation = userAppModel.user.individualInformation.copy()

    /** The document chosen in the spinner; null until the user picks one. */
    var selectedAddress: DocumentItem? = null

    /**
     * Starts as Uri.EMPTY, which is also what submit sends when no image was picked.
     */
    val photoUri = MutableLiveData<Uri>(Uri.EMPTY)
    val secondaryUri = MutableLiveData<Uri>(Uri.EMPTY)

    /** The form's check box: on while a second image goes with the first. */
    val isSubmitting = MutableLiveData(false)

    /**
     * Seeded with the stored zip parts joined together, so a 7-character code is in the field
     * before any lookup.
     */
    val postalCode = MutableLiveData(individualInformation.domesticZip1 + individualInformation.domesticZip2)

    /** The address of the last postal-code lookup; the form's prefecture, city and street follow it. */
    val foundAddress = MutableLiveData<Address>()

    // --- EVENTS
    val successEvent = createEvent<Unit>()
    val errorEvent = createEvent<String>()
    val loadingEvent = createLoadingEvent<Boolean>()

    /** An unknown or empty country code is taken as Japan. */
    private fun currentCountry() = CountryCode.findByCode(individualInformation.country, CountryCode.Japan)

    /** The country's position in the country spinner (its list leaves out the default entry). */
    val prefectureIndexOffset: Int
        get() = CountryCode.getNotDefaultValues().indexOfOrNull(currentCountry()) ?: 0

    /**
     * The prefecture spinner's position. A stored id that isn't a number is read as 0 before the
     * lookup.
     */
    val prefectureIndex: Int
        get() = Prefecture.fromCode(individualInformation.domesticPrefectureId.toIntOrZero()).ordinal

    /**
     * Looks the address up when a 7-character postal code differs from the stored one, or when the
     * last lookup failed; the code is
     * stored as zip1 (3) and zip2 (4), and the prefecture, city and street of the reply fill the copy.
     */
    fun searchAddress(code: String) {
        // Anything but exactly 7 characters is ignored. An unchanged code is looked up again only
        // after a failure, so a failed lookup can be retried with the same code.
        if (code.length != 7 || (!lastLookupFailed && code == individualInformation.domesticZip1 + individualInformation.domesticZip2)) return
        // The zip is stored before the request, so it is kept even if the lookup fails. For
        // example, "1000001" becomes "100" and "0001".
        individualInformation.domesticZip1 = code.substring(0, 3)
        individualInformation.domesticZip2 = code.substring(3, 7)
        // The request runs in viewModelScope and is cancelled when the view model is cleared. A
        // failure logs the error, marks the lookup failed and posts the error's message.
        viewModelScope.launch {
            runCatching {
                addressRepository.getAddress(code)
            }.onSuccess(::applyAddress)
                .onFailure { error ->
                    lastLookupFailed = true
                    Logger.logError(error)
                    postEvent(errorEvent, error.errorMessage)
                }
        }
    }

    /** True while the most recent postal-code lookup ended in an error. */
    private var lastLookupFailed = false

    private fun applyAddress(address: Address) {
        // A successful lookup clears the failure flag, so the next call is skipped again while the
        // code stays the same.
        lastLookupFailed = false
        individualInformation.domesticPrefectureId = address.getPrefectureId()
        individualInformation.domesticCity = address.getCity()
        individualInformation.domesticAddress1 = address.getAddress()
        // foundAddress is set last, after the copy already holds the new values, so observers that
        // reread the copy see the update.
        foundAddress.value = address
    }

    /** Uploads the information with the chosen document's type and images. */
    fun submit(context: Context) {
        viewModelScope.launch {
            // Loading is turned on before the upload and off only after success or failure has
            // been posted.
            postEvent2(loadingEvent, true)
            runCatching {
                // When no document has been chosen, the code sent is an empty string. The country
                // decides the Japan flag the uploader receives.
                userInfoUploader.uploadUserInformation(
                    individualInformation,
                    selectedAddress?.type?.code.orEmpty(),
                    photoUri.value ?: Uri.EMPTY,
                    secondaryUri.value ?: Uri.EMPTY,
                    currentCountry().isJapan()
                )
            }.onSuccess {
                postEvent(successEvent, Unit)
            }.onFailure { error ->
                Logger.logError(error)
                postEvent(errorEvent, error.errorMessage)
            }
            postEvent2(loadingEvent, false)
        }
    }

    // --- FACTORY
    class ViewModelFactory(
        private val userInfoUploader: UserInfoUploader,
        private val addressRepository: AddressClient,
        private val context: Context,
        private val userAppModel: OwnerLorderioState
    ) : ViewModelProvider.Factory {
        /** The cast is unchecked: this factory creates only this view model class. */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds an AddressViewModel from the four stored arguments, whatever
            // modelClass asks for.
            return AddressViewModel(userInfoUploader, addressRepository, context, userAppModel) as T
        }
    }
}

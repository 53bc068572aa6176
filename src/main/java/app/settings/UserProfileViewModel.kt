/*
 * Backs a profile-editing screen: it copies the user's IndividualInformation, exposes each field
 * as LiveData for binding, and writes edits back into that copy through infoLiveData. The country,
 * gender and prefecture listeners write the copy directly and post display labels. saveLiveData
 * reruns hasInfoChanged on every edit, comparing the copy with the untouched original and checking
 * the domestic or global address fields according to isDomesticAddress. saveUserInfo sends the
 * copy through UserUseCase, and searchAddressCode looks up a 7-character postal code through
 * AddressClient and fills the prefecture and city.
 */
package app.settings

import androidx.appcompat.content.res.AppCompatResources
import app.address.Address
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.account.api.AddressClient
import app.account.api.OwnerLorderioState
import app.article.format.plusYears
import app.article.list.DropdownAdapter
import app.article.list.PlatformSpinnerAdapter
import app.article.list.PlayModeSpinnerAdapter
import app.article2.CountryCode
import app.common.res.StringRes
import app.common.util.emptyIfSame
import app.common.util.indexOfOrNull
import app.common.util.orZero
import app.common.util.toIntOrZero
import app.common.view.errorMessage
import app.lorderio.UserUseCase
import app.location.toCountryId
import base.BaseViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.BirthDate
import com.dalvorix.skiyaki.bitfanUser.models.data.user.IndividualInformation
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.launch
import logging.Logger
import profile.attributes.Gender
import profile.attributes.Prefecture
import ui.listeners.ItemSelectionListener

/**
 * userAppModel is read once, for its user; the other three dependencies are kept for label
 * lookups, saving and address search.
 */
class UserProfileViewModel(
    private val userUseCase: UserUseCase,
    private val addressRepository: AddressClient,
    private val context: Context,
    userAppModel: OwnerLorderioState
) : BaseViewModel() {

    /**
     * Left unmodified as the baseline that hasInfoChanged compares against and that isCityEmpty
     * and isDefaultPrefecture read.
     */
    private val user: User = userAppModel.user

    /**
     * Edits go into this copy rather than user.individualInformation, which is what lets
     * hasInfoChanged see a difference.
     */
    val individualInformation: IndividualInformation = user.individualInformation.copy()

    /**
     * Shows the stored country's label, or Japan's when the stored code matches no CountryCode.
     */
    val countryCode = MutableLiveData(currentCountry().label)
    val datePicker = PlatformSpinnerAdapter(context)

    /**
     * 国を変更した時の処理
     */
    val countrySelector = object :
        ItemSelectionListener<CountryCode>() {
        // postValue delivers these updates to the main thread later, so observers see them only
        // after this returns; the countryCode post then makes infoLiveData re-emit the copy that
        // already holds the new country.
        override fun onItemChosen(
            data: CountryCode,
            position: Int
        ) {
            countryCode.postValue(data.label)
            individualInformation.country = data.code
            // Switches hasInfoChanged and the save call between the domestic and the global
            // address fields.
            isDomesticAddress.postValue(data.isJapan())
            isSaveEnabled.postValue(countryDrawable)
            isChanged.postValue(data.getDialCode())

        }
    }

    /**
     * True for Japan, including the Japan fallback used when the stored country code is unknown.
     */
    var isDomesticAddress = MutableLiveData(currentCountry().isJapan())
        private set

    val lastName = MutableLiveData(individualInformation.lastName)

    val firstName = MutableLiveData(individualInformation.firstName)
    /**
     * Each of these flags is true when the stored value is blank at construction.
     */
    val isFirstNameValid = MutableLiveData(individualInformation.firstName.isBlank())
    /**
     * Holds lastKana, and phoneNumberPartTwo holds firstKana; infoLiveData writes both back.
     */
    val phoneNumberPart = MutableLiveData(individualInformation.lastKana)

    val phoneNumberPartTwo = MutableLiveData(individualInformation.firstKana)

    val isPhoneValid = MutableLiveData(individualInformation.firstKana.isBlank())
    /**
     * The stored gender code is mapped through Gender.fromCode to pick its label resource.
     */
    val genderLabel =
        MutableLiveData(context.getString(Gender.fromCode(individualInformation.gender).labelResId))

    val prefecturePicker = PlayModeSpinnerAdapter(context)
    val prefectureSelector = object :
        ItemSelectionListener<Gender>() {
        override fun onItemChosen(
            data: Gender,
            position: Int
        ) {
            // The genderLabel post makes infoLiveData re-emit the copy, which by then already
            // holds this code.
            individualInformation.gender = data.code
            genderLabel.postValue(context.getString(data.labelResId))

        }
    }

    /**
     * With no stored birth date, the picker starts 30 years before AppDate's current date, while
     * the copy's birthDate stays empty until infoLiveData's birthDate source writes the formatted
     * value.
     */
    val birthDate = MutableLiveData(
        if (individualInformation.birthDate.isEmpty()) {
            AppDate().plusYears(-30).date.let(::BirthDate)
        } else {
            BirthDate(individualInformation.birthDate)
        }
    )
    /**
     * Yields an empty string for a null date; otherwise year, month and dayOfMonth go into the
     * birthDateFormat string.
     */
    val birthDateLabel = MediatorLiveData<String>().apply {
        addSource(birthDate) {
            value = if (birthDate.value == null) {
                ""
            } else {
                context.getString(
                    StringRes.birthDateFormat,
                    birthDate.value!!.year,
                    birthDate.value!!.month,
                    birthDate.value!!.dayOfMonth
                )
            }
        }
    }

    /**
     * Joins the two stored zip halves, so "123" and "4567" show as "1234567"; edits are split back
     * by splitPhoneNumber.
     */
    val fullAddressText =
        MutableLiveData(individualInformation.domesticZip1 + individualInformation.domesticZip2)

    /**
     * An empty or non-numeric prefecture id becomes 0 through orZero before the lookup.
     */
    val addressCodeLabel = MutableLiveData(
        Prefecture.fromCode(individualInformation.domesticPrefectureId.toIntOrNull().orZero).getLabel(context)
    ) // 都道府県

    val postalCodePicker = DropdownAdapter(context, true)

    val genderSelector = object :
        ItemSelectionListener<Prefecture>(keepSelection = true) {
        override fun onItemChosen(
            data: Prefecture,
            position: Int
        ) {
            // The Default prefecture shows the unknown label, and its id is stored through
            // emptyIfSame against the Default code's string.
            addressCodeLabel.postValue(
                if (data.isDefault()) context.getString(StringRes.unknownLabel) else data.getLabel(context)
            )
            individualInformation.domesticPrefectureId =
                data.code.toString().emptyIfSame(Prefecture.Default.code.toString())
        }
    }
    val cityField = MutableLiveData(individualInformation.domesticCity) // 市区町村
    val townField = MutableLiveData(individualInformation.domesticAddress1) // 町域
    val streetField = MutableLiveData(individualInformation.domesticAddress2) // 町

    /**
     * Building, room and kana map to domesticTel1 to domesticTel3, and kanaFirst through email map
     * to the global address fields; infoLiveData shows each field's target.
     */
    val buildingField = MutableLiveData(individualInformation.domesticTel1)
    val roomField = MutableLiveData(individualInformation.domesticTel2)

    val kanaField = MutableLiveData(individualInformation.domesticTel3)

    val kanaFirstField = MutableLiveData(individualInformation.globalZip)

    val kanaLastField = MutableLiveData(individualInformation.globalState)
    val katakanaFirstField = MutableLiveData(individualInformation.globalCity)
    val katakanaLastField = MutableLiveData(individualInformation.globalAddress1)
    val phoneField = MutableLiveData(individualInformation.globalAddress2)
    val emailField = MutableLiveData(individualInformation.globalTel)

    /**
     * Starts with the stored country's flag drawable, which can be null.
     */
    val isSaveEnabled = MutableLiveData(countryDrawable)
    val isChanged = MutableLiveData(currentCountry().getDialCode())

    /**
     * Falls back to 0 when the current country is not among the non-default values.
     */
    val countryIndex: Int
        get() = CountryCode.getNotDefaultValues().indexOfOrNull(currentCountry()).orZero
    /**
     * An empty id becomes 0 through toIntOrZero before the ordinal is taken.
     */
    val prefectureIndex: Int
        get() = Prefecture.fromCode(individualInformation.domesticPrefectureId.toIntOrZero()).ordinal
    /**
     * Reads the original data, not the edited copy.
     */
    val isCityEmpty: Boolean get() = user.individualInformation.birthDate.isEmpty()
    val isDefaultPrefecture: Boolean
        get() = Gender.fromCode(user.individualInformation.gender) == Gender.Default

    /**
     * Each source copies its field into individualInformation and re-emits the same instance, so
     * saveLiveData recomputes; sources only fire while this mediator is observed, and the !! calls
     * depend on no field ever being set to null.
     */
    private val infoLiveData = MediatorLiveData<IndividualInformation>().apply {
        addSource(lastName) {
            individualInformation.lastName = lastName.value!!
            value = individualInformation
        }
        addSource(firstName) {
            individualInformation.firstName = firstName.value!!
            value = individualInformation
        }
        addSource(phoneNumberPart) {
            individualInformation.lastKana = phoneNumberPart.value!!
            value = individualInformation
        }
        addSource(phoneNumberPartTwo) {
            individualInformation.firstKana = phoneNumberPartTwo.value!!
            value = individualInformation
        }
        // The country, gender and prefecture listeners already wrote the copy, so these sources
        // only re-emit it.
        addSource(countryCode) {
            value = individualInformation
        }
        addSource(birthDate) {
            individualInformation.birthDate = birthDate.value?.formatDate() ?: ""
            value = individualInformation
        }
        addSource(genderLabel) {
            value = individualInformation
        }
        addSource(fullAddressText) {
            // A 7-character text is split into the two zip halves; any other length clears both.
            splitPhoneNumber(fullAddressText.value!!)
            value = individualInformation
        }
        addSource(addressCodeLabel) {
            value = individualInformation
        }
        addSource(cityField) {
            individualInformation.domesticCity = cityField.value!!
            value = individualInformation
        }
        addSource(townField) {
            individualInformation.domesticAddress1 = townField.value!!
            value = individualInformation
        }
        addSource(streetField) {
            individualInformation.domesticAddress2 = streetField.value!!
            value = individualInformation
        }
        addSource(buildingField) {
            individualInformation.domesticTel1 = buildingField.value!!
            value = individualInformation
        }
        addSource(roomField) {
            individualInformation.domesticTel2 = roomField.value!!
            value = individualInformation
        }
        addSource(kanaField) {
            individualInformation.domesticTel3 = kanaField.value!!
            value = individualInformation
        }
        addSource(kanaFirstField) {
            individualInformation.globalZip = kanaFirstField.value!!
            value = individualInformation
        }
        addSource(kanaLastField) {
            individualInformation.globalState = kanaLastField.value!!
            value = individualInformation
        }
        addSource(katakanaFirstField) {
            individualInformation.globalCity = katakanaFirstField.value!!
            value = individualInformation
        }
        addSource(katakanaLastField) {
            individualInformation.globalAddress1 = katakanaLastField.value!!
            value = individualInformation
        }
        addSource(phoneField) {
            individualInformation.globalAddress2 = phoneField.value!!
            value = individualInformation
        }
        addSource(emailField) {
            individualInformation.globalTel = emailField.value!!
            value = individualInformation
        }
        // Seeds an initial value so the first observation of saveLiveData yields a result before
        // any edit.
        value = individualInformation
    }
    /**
     * Recomputes on every emission, so it emits even when an edit restores the original value, and
     * then it yields false.
     */
    val saveLiveData = MediatorLiveData<Boolean>().apply {
        addSource(
            infoLiveData
        ) {
            value = hasInfoChanged()
        }
    }

    // --- EVENTS
    val successEvent = createEvent<Unit>()
    val errorEvent = createEvent<String>()
    val loadingEvent = createLoadingEvent<Boolean>()

    /**
     * Unknown or empty country codes fall back to Japan.
     */
    private fun currentCountry() =
        CountryCode.findByCode(individualInformation.country, CountryCode.Japan)

    // 国に応じて国旗アイコンを変更する
    private val countryDrawable: Drawable?
        get() {
            // Returns null when the country has no icon id.
            val iconId = currentCountry().toCountryId() ?: return null
            return AppCompatResources.getDrawable(context, iconId)
        }

    // MARK: Private Functions

    // 変更された個人情報があるか判断するフラグ
    private fun hasInfoChanged(): Boolean {
        // The current address mode decides which group of fields counts.
        val isDomesticAddress = isDomesticAddress.value!!

        // In domestic mode, editing only globalTel leaves this false, because global fields are
        // skipped; the global branch likewise ignores the kana and all domestic fields.
        return if (isDomesticAddress) {
            // 住所入力が国内の場合
            !((individualInformation.country == user.individualInformation.country) && // 国
                    (individualInformation.lastName == user.individualInformation.lastName) && // 姓
                    (individualInformation.firstName == user.individualInformation.firstName) && // 名
                    (individualInformation.lastKana == user.individualInformation.lastKana) && // セイ
                    (individualInformation.firstKana == user.individualInformation.firstKana) && // メイ
                    (individualInformation.gender == user.individualInformation.gender) && // 性別
                    (individualInformation.birthDate == user.individualInformation.birthDate) && // 生年月日
                    (individualInformation.domesticZip1 == user.individualInformation.domesticZip1) &&
                    (individualInformation.domesticZip2 == user.individualInformation.domesticZip2) &&
                    (individualInformation.domesticPrefectureId == user.individualInformation.domesticPrefectureId) && // 都道府県
                    (individualInformation.domesticCity == user.individualInformation.domesticCity) && // 市区町村
                    (individualInformation.domesticAddress1 == user.individualInformation.domesticAddress1) && // 町域
                    (individualInformation.domesticAddress2 == user.individualInformation.domesticAddress2) && // 町
                    (individualInformation.domesticTel1 == user.individualInformation.domesticTel1) &&
                    (individualInformation.domesticTel2 == user.individualInformation.domesticTel2) &&
                    (individualInformation.domesticTel3 == user.individualInformation.domesticTel3))
        } else {
            !((individualInformation.country == user.individualInformation.country) && // 国
                    (individualInformation.lastName == user.individualInformation.lastName) && // 姓
                    (individualInformation.firstName == user.individualInformation.firstName) && // 名
                    (individualInformation.gender == user.individualInformation.gender) && // 性別
                    (individualInformation.birthDate == user.individualInformation.birthDate) && // 生年月日
                    (individualInformation.globalZip == user.individualInformation.globalZip) &&
                    (individualInformation.globalState == user.individualInformation.globalState) &&
                    (individualInformation.globalCity == user.individualInformation.globalCity) &&
                    (individualInformation.globalAddress1 == user.individualInformation.globalAddress1) &&
                    (individualInformation.globalAddress2 == user.individualInformation.globalAddress2) &&
                    (individualInformation.globalTel == user.individualInformation.globalTel))
        }
    }

    // 7桁の郵便番号を前半3桁と後半4桁に分けて保存し、変更があったかを返す
    private fun splitPhoneNumber(text: String): Boolean {
        // For "1234567" with stored "123" and "4567", this stores the same halves and returns
        // false; "7654321" stores "765" and "4321" and returns true.
        return if (text.length == 7) {
            // Must be computed before the halves are overwritten below.
            val isChanged =
                text != individualInformation.domesticZip1 + individualInformation.domesticZip2
            individualInformation.domesticZip1 = text.substring(0, 3)
            individualInformation.domesticZip2 = text.substring(3, 7)
            isChanged
        } else {
            // Any other length, including empty, clears both halves and reports no change.
            individualInformation.domesticZip1 = ""
            individualInformation.domesticZip2 = ""
            false
        }
    }

    private fun applyAddressResult(result: Address) {
        // A blank prefecture id leaves the current input untouched.
        if (result.getPrefectureId().isBlank()) return

        individualInformation.domesticPrefectureId = result.getPrefectureId()
        addressCodeLabel.postValue(result.getPrefectureId().toInt().let(Prefecture::fromCode).getLabel(context))
        // City and address are joined by a space into the city field, and the town and street
        // fields are cleared; infoLiveData then writes these into the copy.
        cityField.postValue("${result.getCity()} ${result.getAddress()}")
        townField.postValue("")
        streetField.postValue("")
    }

    // MARK: UI Actions
    fun saveUserInfo() {
        // Skips the request when the copy still matches the original.
        if (hasInfoChanged().not()) return // 入力情報に変更がない場合は何もしない
        viewModelScope.launch {
            // Loading is shown before the call and hidden after it, on both success and failure.
            postEvent2(loadingEvent, true)
            runCatching {
                // The mode flag tells the use case which address group applies.
                userUseCase.updateIndividualInformation(individualInformation, isDomesticAddress.value!!)
            }.onSuccess {
                postEvent(successEvent, Unit)
            }.onFailure { error ->
                Logger.logError(error)
                postEvent(errorEvent, error.errorMessage)
            }
            postEvent2(loadingEvent, false)
        }
    }

    /**
     * 郵便番号を検索
     */
    fun searchAddressCode(addressCodeText: String) {
        // Besides storing the zip halves, this lets a lookup run only for a 7-character code that
        // differs from the stored zip, so repeating the same code sends no request.
        if (splitPhoneNumber(addressCodeText).not()) return
        viewModelScope.launch {
            runCatching {
                // A result goes to applyAddressResult; a failure is logged and its message posted
                // as an errorEvent.
                addressRepository.getAddress(addressCodeText)
            }.onSuccess(::applyAddressResult)
                .onFailure { error ->
                    Logger.logError(error)
                    postEvent(errorEvent, error.errorMessage)
                }
        }
    }

    // --- FACTORY
    class Factory(
        private val userUseCase: UserUseCase,
        private val addressRepository: AddressClient,
        private val context: Context,
        private val userAppModel: OwnerLorderioState
    ) : ViewModelProvider.Factory {
        /**
         * Builds a UserProfileViewModel whatever modelClass is requested, hence the unchecked
         * cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserProfileViewModel(
                userUseCase,
                addressRepository,
                context,
                userAppModel
            ) as T
        }
    }
}

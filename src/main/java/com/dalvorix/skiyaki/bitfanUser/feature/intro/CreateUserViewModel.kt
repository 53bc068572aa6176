/*
 * Holds the sign-up form as LiveData fields, recomputes whether it can be submitted each time
 * name, gender, birth date or country changes, and sends the collected values to the user
 * repository on register. The screen writes to the fields through the selector callbacks or the
 * setter methods. register raises loadingEvent around the repository call and finishes with either
 * successEvent or errorEvent carrying a mapped message.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.intro

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.api.UserRepository
import app.common.res.StringRes
import bl.Logger
import com.dalvorix.skiyaki.bitfanUser.models.data.BirthDate
import java.util.Locale
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import profile.attributes.Gender
import profile.attributes.Prefecture
import ui.listeners.ItemSelectionListener as SelectorCallback
import app.article2.CountryCode as Country

class CreateUserViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    val successEvent = createEvent<Unit>()
    val loadingEvent = createValueEvent<Boolean>()
    val errorEvent = createEvent<String>()
    val name = MutableLiveData("")

    val gender = MutableLiveData(Gender.Default)

    val birthDate = MutableLiveData<BirthDate?>(null)

    /**
     * Starts from the device locale's region code, with Japan passed to findByCode as the
     * fallback.
     */
    val country: MutableLiveData<Country> =
        MutableLiveData(Country.findByCode(Locale.getDefault().country, Country.Japan))

    /**
     * Prefecture is not a source of submittable, so changing it never re-evaluates the form.
     */
    val prefecture = MutableLiveData(Prefecture.Tokyo)

    // Re-evaluated whenever one of the form inputs changes
    val submittable = MediatorLiveData<Boolean>()

    /**
     * Each callback reruns isFormValid against every current field, not just the one that changed.
     */
    init {
        submittable.addSource(name) { submittable.value = isFormValid() }
        submittable.addSource(gender) { submittable.value = isFormValid() }
        submittable.addSource(birthDate) { submittable.value = isFormValid() }
        submittable.addSource(country) { submittable.value = isFormValid() }
    }

    /**
     * Returns an empty string until a birth date is picked; otherwise it fills the format string
     * with year, month and day in that order.
     */
    fun formatSummary(context: Context): String {
        return if (birthDate.value == null) {
            ""
        } else context.getString(
            StringRes.birthDateFormat,
            birthDate.value!!.year,
            birthDate.value!!.month,
            birthDate.value!!.dayOfMonth
        )
    }

    /**
     * Loading is set to true before the call and back to false after either outcome. The !! reads
     * and getPrefectureCode run inside runCatching, so a missing value such as a null birthDate
     * ends up as an errorEvent instead of a crash.
     */
    fun register() {
        viewModelScope.launch {
            setEventValue(loadingEvent, true)

            runCatching {
                userRepository.createInformation(
                    name.value!!,
                    birthDate.value!!,
                    gender.value!!.code,
                    country.value!!.code,
                    getPrefectureCode()
                )
            }.onSuccess {
                emitEvent(successEvent, Unit)
            }.onFailure { error ->
                Logger.e(error)
                emitEvent(errorEvent, ErrorMapper.toMessage(error))
            }
            setEventValue(loadingEvent, false)
        }
    }

    val genderSelector = object : SelectorCallback<Gender>() {
        override fun onItemChosen(data: Gender, position: Int) {
            // postValue applies the choice later on the main thread, so gender.value and
            // submittable may still hold the old state right after this returns.
            gender.postValue(data)
        }
    }

    val countrySelector = object : SelectorCallback<Country>() {
        override fun onItemChosen(data: Country, position: Int) {
            country.postValue(data)
        }
    }

    val prefectureSelector = object : SelectorCallback<Prefecture>() {
        override fun onItemChosen(data: Prefecture, position: Int) {
            prefecture.postValue(data)
        }
    }

    // The prefecture is only sent for users in Japan
    private fun getPrefectureCode() =
        if (country.value!! == Country.Japan) prefecture.value!!.code.toString() else ""

    /**
     * Gender.Default is the unselected placeholder, so the form stays invalid until a real gender
     * is picked. Prefecture is not checked because it always starts as Tokyo.
     */
    fun isFormValid(): Boolean {
        // isNullOrBlank also rejects a name made only of whitespace, such as "  ".
        if (name.value.isNullOrBlank()) return false
        if (gender.value == Gender.Default) return false
        if (birthDate.value == null) return false
        if (country.value == null) return false
        return true
    }

    // The sign-up screen reads and sets the form through these.
    fun setNickname(value: String) { name.value = value }
    fun setGender(value: Gender) { gender.value = value }
    /**
     * These getters throw if the field currently holds null.
     */
    fun gender(): Gender = gender.value!!
    fun setBirthDate(value: BirthDate) { birthDate.value = value }
    fun birthDate(): BirthDate? = birthDate.value
    fun setCountry(value: Country) { country.value = value }
    fun country(): Country = country.value!!
    fun setPrefecture(value: Prefecture) { prefecture.value = value }
    fun prefecture(): Prefecture = prefecture.value!!
    /**
     * Exposes successEvent as read-only LiveData, so observers cannot emit into it.
     */
    fun navigationEvents(): LiveData<Unit> = successEvent
    fun loading(): LiveData<Boolean> = loadingEvent
    fun messages(): LiveData<String> = errorEvent
}

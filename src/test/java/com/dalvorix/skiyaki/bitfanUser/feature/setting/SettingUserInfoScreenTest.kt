package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.account.api.AddressClient
import app.account.api.UserRepository
import app.lorderio.UserUseCase
import app.purchase2.MemoryStore
import app.purchase2.signedInApi
import app.purchase2.userState
import app.settings.SettingFragmentModule
import app.settings.SettingScreenFragmentComponent
import app.settings.UserProfileViewModel
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.attributes.Prefecture

/**
 * The user-info screen (SettingFragment2 through its Hilt base, its data binding ItemSettingBinding) on the view
 * model the graph builds for it, against the backend stand-in signed in as the seed's fan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class SettingUserInfoScreenTest {
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = UserInfoGraph()
    }

    class UserInfoGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, SettingScreenFragmentComponent {
        override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(emptyMap())

        override fun injectSettingFragment2(fragment: SettingFragment2) {
            val api = signedInApi()
            val state = userState(api)
            val users = UserRepository(api, CoroutineScope(Dispatchers.IO), MemoryStore(null))
            SettingFragmentModule.injectUserProfileViewModel(fragment,
                UserProfileViewModel(UserUseCase(state, users), AddressClient(api), RuntimeEnvironment.getApplication(), state))
        }
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): android.view.View {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = SettingFragment2.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.requireView()
    }

    /** The title of a picker row (its checkable_item include, after the row's spinner). */
    private fun rowTitle(view: android.view.View, row: Int): String =
        ((view.findViewById<ViewGroup>(row).getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text.toString()

    @Test
    fun theEditedNameIsSavedToTheUsersInformation() {
        val view = open()
        // The country row shows the user's country (none stored: Japan); an empty first name may be typed in.
        assertEquals("Japan(日本)", rowTitle(view, R.id.country_layout))
        val firstName = view.findViewById<EditText>(R.id.first_name_edit)
        assertEquals(true, firstName.isFocusable)
        firstName.setText("Hana")
        view.findViewById<EditText>(R.id.last_name_edit).setText("Sato")
        shadowOf(Looper.getMainLooper()).idle()

        val save = view.findViewById<TextView>(R.id.txt_num_one)
        await { save.isEnabled }
        save.performClick()
        val fan = server.state.table("users").find { it.string("email") == "fan@example.com" }!!
        await { fan["individual_information"] is JsonObject }
        val stored = fan["individual_information"] as JsonObject
        assertEquals("Sato", stored["last_name"]!!.jsonPrimitive.content)
        assertEquals("Hana", stored["first_name"]!!.jsonPrimitive.content)
        assertFalse(stored["country"]!!.jsonPrimitive.content.isBlank())
    }

    @Test
    fun aPostalCodeFillsThePrefectureAndTheCity() {
        val view = open()
        view.findViewById<EditText>(R.id.postal_code_edit).setText("1000001")
        val city = view.findViewById<EditText>(R.id.city_edit)
        await { city.text.isNotEmpty() }
        assertEquals("Chiyoda-ku Chiyoda", city.text.toString())
        assertEquals(Prefecture.fromCode(13).getLabel(view.context), rowTitle(view, R.id.prefecture_layout))
    }
}

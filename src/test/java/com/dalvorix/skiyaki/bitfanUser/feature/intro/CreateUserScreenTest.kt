package com.dalvorix.skiyaki.bitfanUser.feature.intro

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.article.list.EdgeToEdgeHelper
import app.article2.CountryCode
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.deeplink.DeepLink
import app.di2.L_2
import app.intents.PurchaseIntents
import app.notification.PushTarget
import app.purchase2.MemoryStore
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import introdi.CreateUserActivityListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import profile.attributes.Prefecture

/** Creating the signed-up user's profile on the sign-up form, through its Hilt base and injector, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class CreateUserScreenTest {
    private lateinit var server: BackendServer
    private val tabs = Intent().setClassName("com.dalvorix.skiyaki.bitfanUser", "com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity")

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        prefs.saveAuth(runBlocking { AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123") })
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        val users = UserRepository(api, CoroutineScope(Dispatchers.Unconfined), MemoryStore(null))
        ScreenGraphApp.screenGraph = java.util.function.Function { _ ->
            object : ActivityComponent, GeneratedComponent, CreateUserActivityListener, DefaultViewModelFactories.ActivityEntryPoint {
                override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
                    ScreenGraphApp.viewModelFactories(mapOf(CreateUserViewModel::class.java to javax.inject.Provider<androidx.lifecycle.ViewModel> { CreateUserViewModel(users) }))

                override fun onCreateUserReady(activity: CreateUserActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    P7.k_2.a(activity, object : PurchaseIntents {
                        override fun createPurchaseIntent(context: Context) = tabs
                        override fun createPurchaseConfirmIntent(context: Context, pushMessage: PushTarget, urlScheme: DeepLink) = tabs
                    })
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came")
    }

    @Test
    fun theFilledFormCreatesTheUserAndOpensTheTabs() {
        val activity = Robolectric.buildActivity(CreateUserActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.nickname).setText("New Fan")
        activity.findViewById<Spinner>(R.id.gender_spinner).setSelection(2)
        activity.findViewById<Spinner>(R.id.country_spinner).setSelection(CountryCode.Japan.ordinal - 1)
        activity.findViewById<Spinner>(R.id.prefecture_spinner).setSelection(Prefecture.Osaka.ordinal - 1)
        activity.findViewById<EditText>(R.id.birth_date).requestFocus()
        (await { ShadowDialog.getLatestDialog() as? DatePickerDialog }).apply {
            updateDate(1990, 2, 7)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1990/3/7", activity.findViewById<EditText>(R.id.birth_date).text.toString())

        activity.findViewById<android.view.View>(R.id.button_next).performClick()
        (await { ShadowDialog.getLatestDialog() as? AlertDialog }).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(tabs.component, await { shadowOf(activity).nextStartedActivity }.component)
        assertTrue(activity.isFinishing)
        val user = server.state.table("users").byId(1)!!
        assertEquals("New Fan", user["public_information"].toString().substringAfter("\"nickname\":\"").substringBefore('"'))
        val individual = user["individual_information"].toString()
        assertTrue(individual, listOf("\"1990-03-07\"", "\"female\"", "\"JP\"", "\"27\"").all { it in individual })
    }
}

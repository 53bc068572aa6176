package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.account.api.AddressClient
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.article.list.EdgeToEdgeHelper
import app.di2.L_2
import app.purchase2.MemoryStore
import app.purchase2.signedInApi
import app.settings.AddressViewModel
import app.settings.SettingIdentificationInjector
import app.settings.SettingPreferenceInjector
import app.settings.SettingPreferenceModule
import app.settings.UserInfoUploader
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/** The identification form (SettingIdentificationActivity with SettingFragment), through their Hilt bases, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class SettingIdentificationScreenTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        val api = signedInApi()
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val users = UserRepository(api, scope, MemoryStore(null))
        val state = OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null)))
        val noViewModels: Map<Class<*>, Provider<ViewModel>> = emptyMap()
        val fragments = object : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, SettingPreferenceInjector {
            override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(noViewModels)

            override fun injectSettingFragment(fragment: SettingFragment) {
                SettingPreferenceModule.injectAddressViewModel(fragment, AddressViewModel(UserInfoUploader(app, api), AddressClient(api), app, state))
            }
        }
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
                FragmentComponentManager.FragmentComponentBuilderEntryPoint, SettingIdentificationInjector {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(noViewModels)

                override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                    override fun fragment(fragment: Fragment) = this
                    override fun build(): FragmentComponent = fragments
                }

                override fun injectSettingIdentificationActivity(activity: SettingIdentificationActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPostalCodeFillsTheAddressAndTheChosenDocumentWithItsPhotoGoesForReview() {
        val app = RuntimeEnvironment.getApplication()
        // Opened as the identification page's link opens it (bitfanuser://identification).
        val link = SettingIntentFactory().createUserListIntent(app)
        assertEquals(SettingIdentificationActivity::class.java.name, link.component?.className)
        val screen = Robolectric.buildActivity(SettingIdentificationActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<EditText>(R.id.postal_code_input).setText("1000001")
        val form = screen.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().viewModel
        await { form.individualInformation.domesticCity.isNotEmpty() }

        // The passport: the form shows its photo slot, whose tap opens the picker.
        screen.findViewById<Spinner>(R.id.document_spinner).setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        val photoSlot = screen.findViewById<View>(R.id.document_1)
        assertEquals(View.VISIBLE, photoSlot.visibility)
        photoSlot.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = File(app.cacheDir, "passport.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<View>(R.id.setting_save).performClick()
        await { server.state.table("identifications").rows.isNotEmpty() }
        val stored = server.state.table("identifications").rows.single()
        assertEquals("passport", stored.string("doc_type1"))
        assertEquals("Chiyoda-ku", stored.string("city"))
        assertTrue(stored.string("image1").endsWith("(64 bytes)"))
        // The sent form is confirmed with a dialog that leaves the screen.
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}

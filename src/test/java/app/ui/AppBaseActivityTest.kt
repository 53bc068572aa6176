/*
 * Exercises AppBaseActivity and AppBaseFragment under Robolectric, with ConfigApp as the
 * application whose generated component supplies the language settings. PlainActivity is the
 * smallest screen on the base: it only sets an AppCompat theme and a text view. BackFragment
 * counts the back presses handed to it. Each test fully builds the activity, then checks the
 * applied locale, the content view, or how key presses reach a fragment, and the default locale is
 * restored after each test.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.api.AppPreferences
import app.account.api.saveAppLanguage
import app.core.LanguagePreferences
import app.provider.ConfigProvider
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** An application whose graph hands out the language settings, as the app's graph does. */
class ConfigApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Implements ConfigProvider and GeneratedComponent, so anything that casts the application's
     * generated component to ConfigProvider receives this object.
     */
    private val graph = object : ConfigProvider, GeneratedComponent {
        // Builds new preferences on every call, so a language saved before the activity starts is
        // read at creation.
        override fun getConfig() = LanguagePreferences(AppPreferences(this@ConfigApp))
    }

    override fun generatedComponent(): Any = graph
}

class PlainActivity : AppBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because AppCompat checks for an AppCompat theme while the
        // activity is being created.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setContentView(TextView(this).apply { text = "content" })
    }
}

class BackFragment : AppBaseFragment() {
    var asked = 0

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(requireContext())

    override fun onBackPressed(): Boolean {
        // Counts the call and returns true, which reports the back press as handled.
        asked++
        return true
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ConfigApp::class)
class AppBaseActivityTest {
    // The screen base sets the process-wide default locale; it is put back after each test.
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun screenTakesTheSavedLanguage() {
        // Saved before the activity is built, since the locale is chosen while it is created.
        AppPreferences(RuntimeEnvironment.getApplication()).saveAppLanguage("ko")
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        assertEquals("ko", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun screenSetsItsContentOnCreate() {
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals("content", content.text)
    }

    @Test
    fun backGoesToTheLastFragmentFirst() {
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        val fragment = BackFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "a").commitNow()
        // A key other than back must not reach the fragment, so the count stays at zero.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        assertEquals(0, fragment.asked)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, fragment.asked)
    }
}

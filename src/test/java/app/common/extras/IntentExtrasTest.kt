/*
 * Checks that the IntentExtras delegates read a screen's inputs by property name: an activity
 * reads from its Intent extras and a fragment from its arguments Bundle. ExtrasActivity and
 * ExtrasFragment only host the delegates.
 */
package app.common.extras

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * extra() reads groupChatId as a required value, while extraOrNull() lets title be absent and read
 * as null.
 */
class ExtrasActivity : FragmentActivity() {
    val groupChatId: Long by IntentExtras.extra()
    val title: String? by IntentExtras.extraOrNull()
}

class ExtrasFragment : Fragment() {
    val url: String by IntentExtras.intentExtra()
}

/** A screen's inputs read back under the property names its intent builder puts them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntentExtrasTest {
    @Test
    fun inputsAreReadFromTheIntentOrArgumentsUnderThePropertyName() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExtrasActivity::class.java).putExtra("groupChatId", 42L)
        // The activity is built and created with this intent, so its delegates read from it. 42L
        // is put as a Long to match the property's type.
        val activity = Robolectric.buildActivity(ExtrasActivity::class.java, intent).create().get()
        assertEquals(42L, activity.groupChatId)
        assertNull(activity.title)

        // The fragment is never attached. The delegate reads the arguments set directly, under the
        // key url.
        val fragment = ExtrasFragment().apply { arguments = Bundle().apply { putString("url", "https://example.test/a") } }
        assertEquals("https://example.test/a", fragment.url)
    }
}

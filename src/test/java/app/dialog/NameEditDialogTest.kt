/*
 * Shows NameEditDialog on a host activity that records each NameEditListener call as the resolved
 * thumbnail URL paired with the name. The dialog opens with a current name and a hint. The test
 * edits the text and presses back, then idles the main looper so the dismissal and the callback
 * have run. Closing is the only way the name is handed back here; no separate save button is
 * pressed.
 */
package app.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.binding.EditTextScreenBinding
import app.currency.SelectedUrl
import com.dalvorix.skiyaki.bitfanUser.R
import dialog.NameEditListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.purchase2.startFirebase

class NameEditHostActivity : FragmentActivity(), NameEditListener {
    val edits = mutableListOf<Pair<String, String>>()

    /**
     * resolvedUrl() flattens the SelectedUrl into a plain string, so the assertion can compare it
     * with the URL given to create.
     */
    override fun onNameEdited(thumbnailUrl: SelectedUrl, name: String) {
        edits += thumbnailUrl.resolvedUrl() to name
    }
}

/** The group chat name editor: opens on the current name and hands the edited one back when closed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NameEditDialogTest {
    @Test
    fun closingHandsTheEditedNameAndThumbnailToTheScreen() {
        // The dialog logs an analytics event when it closes.
        startFirebase()
        val controller = Robolectric.buildActivity(NameEditHostActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        // The second argument becomes the edit field's text and the third its hint, as the two
        // assertions below show.
        val dialog = NameEditDialog.create(SelectedUrl.fromUrl("https://img.test/a.png"), "Fans", "Owner's group")
        dialog.show(host.supportFragmentManager, "name")
        shadowOf(Looper.getMainLooper()).idle()

        // The binding is made over the dialog's own view, so the fields read and typed into are
        // the ones the dialog reads when it closes.
        val binding = EditTextScreenBinding.bind(dialog.requireView())
        assertEquals("Fans", binding.editText.text.toString())
        assertEquals("Owner's group", binding.editText.hint.toString())
        binding.editText.setText("Fans 2")
        // Pressing back both closes the dialog and reports the edited text, here "Fans 2".
        binding.backButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isAdded)
        // The thumbnail given through SelectedUrl.fromUrl comes back through resolvedUrl() as the
        // same string.
        assertEquals(listOf("https://img.test/a.png" to "Fans 2"), host.edits)
    }
}

/*
 * Renders SettingsController's rows in a RecyclerView laid out by hand and collects their texts.
 * It checks which rows show for an unconfirmed identification, no site and a single account, and
 * which show after updates in place. The controller gets 17 arguments: the version string in slot
 * 15 and, in every other slot, a click action that records its own index. Binding rows by hand
 * then shows that the multi-account row runs the action in slot 13.
 */
package app.settings

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.verify.VerificationStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings top list: which rows show for the user's identification, site and accounts, updated in place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsListTest {
    /**
     * Holds the slot indices of the row actions run so far, in the order they ran.
     */
    private val clicked = mutableListOf<Int>()

    private fun controller(): SettingsController {
        // Without the trailing Unit, each inner lambda would return add's Boolean. Nothing here
        // gives an expected type, so the row callbacks would be typed () -> Boolean.
        val row = { n: Int -> { clicked.add(n); Unit } }
        return SettingsController(
            row(0), row(1), row(2), row(3), row(4), row(5), row(6), row(7), row(8), row(9), row(10),
            row(11), row(12), row(13), row(14), "5.15.1", row(16),
        )
    }

    private fun RecyclerView.texts(): List<String> {
        // measure(0, 0) is an unspecified measure. Laying out at 1080 by 20000 px leaves room for
        // every row, so all rows exist as children when the texts are read.
        measure(0, 0)
        layout(0, 0, 1080, 20000)
        val texts = mutableListOf<String>()
        fun collect(view: android.view.View) {
            // The walk is depth-first and skips empty TextViews, so texts holds only visible
            // labels in their screen order.
            if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        for (i in 0 until childCount) collect(getChildAt(i))
        return texts
    }

    @Test
    fun rowsFollowTheIdentificationTheSiteAndTheAccounts() {
        val context = RuntimeEnvironment.getApplication()
        // The theme is set first so that the row layouts' theme attributes resolve when they
        // inflate.
        context.setTheme(com.dalvorix.skiyaki.bitfanUser.R.style.AppTheme)
        // With no item animator, the updates below take effect on the next layout, without
        // animation.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); itemAnimator = null }
        FrameLayout(context).addView(list)
        val settings = controller()
        settings.buildSettingsModels(false, VerificationStatus.UnConfirmed, false, false)
        list.adapter = settings
        val first = list.texts()
        assertEquals(false, first.contains(context.getString(MessageStrings.confirmed)))
        assertEquals(true, first.contains(context.getString(MessageStrings.create_site)))
        assertEquals(false, first.contains(context.getString(MessageStrings.multi_account)))
        // The version string given to the controller shows up as a row text.
        assertEquals(true, first.contains("5.15.1"))

        // A confirmed identification, a created site and several accounts change their rows in place.
        settings.updateIdentification(VerificationStatus.Confirmed)
        settings.updateSite(true)
        settings.updateFooter(false, true)
        val updated = list.texts()
        assertEquals(true, updated.contains(context.getString(MessageStrings.confirmed)))
        assertEquals(false, updated.contains(context.getString(MessageStrings.create_site)))
        assertEquals(true, updated.contains(context.getString(MessageStrings.multi_account)))

        // The multi-account row opens the accounts sheet (its slot in the controller).
        val position = (0 until settings.itemCount).first {
            // Each candidate position is bound into a fresh holder and its card_title_view is
            // compared. first throws NoSuchElementException if no row has the multi-account title.
            val holder = settings.createViewHolder(list, settings.getItemViewType(it))
            settings.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView?>(com.dalvorix.skiyaki.bitfanUser.R.id.card_title_view)?.text == context.getString(MessageStrings.multi_account)
        }
        val holder = settings.createViewHolder(list, settings.getItemViewType(position))
        settings.bindViewHolder(holder, position)
        holder.itemView.performClick()
        // Exactly one action ran, and it was the one in slot 13.
        assertEquals(listOf(13), clicked)
    }
}

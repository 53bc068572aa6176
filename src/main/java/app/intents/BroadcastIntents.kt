/*
 * Declares six intent builders. Each takes a Context, and those for a single item also take the
 * Broadcast, ArchiveInputData or BroadcastReceiveInput to send. The implementing class decides how
 * these values go into the Intent.
 */
package app.intents

import android.content.Context
import android.content.Intent
import app.broadcast.ArchiveInputData
import app.broadcast.Broadcast
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput

/** Intents into the broadcast screens (made by BroadcastIntentFactory). */
interface BroadcastIntents {
    fun createBroadcastIntent(context: Context, broadcast: Broadcast): Intent

    fun createBroadcastListIntent(context: Context): Intent

    fun createBroadcastEditIntent(context: Context, data: ArchiveInputData): Intent

    fun createBroadcastSettingsIntent(context: Context): Intent

    fun createBroadcastReceiveIntent(context: Context, data: BroadcastReceiveInput): Intent

    fun createBroadcastPreviewIntent(context: Context, broadcast: Broadcast): Intent
}

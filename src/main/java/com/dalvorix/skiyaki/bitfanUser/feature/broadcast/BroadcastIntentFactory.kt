/*
 * Maps each BroadcastIntents request to an intent for a concrete activity in this package and
 * hands construction to that activity's own builder. The class holds no state.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.content.Intent
import app.broadcast.ArchiveInputData
import app.broadcast.Broadcast
import app.intents.BroadcastIntents
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput

class BroadcastIntentFactory : BroadcastIntents {
    override fun createBroadcastIntent(context: Context, broadcast: Broadcast): Intent {
        return BroadcastPrepareActivity.createResumeIntent(context, broadcast)
    }

    override fun createBroadcastListIntent(context: Context): Intent {
        return BroadcastPrepareActivity.createIntent(context, false)
    }

    /**
     * Edit requests open BroadcastArchiveActivity with the given archive data, not the prepare
     * screen.
     */
    override fun createBroadcastEditIntent(context: Context, data: ArchiveInputData): Intent {
        return BroadcastArchiveActivity.createIntent(context, data)
    }

    override fun createBroadcastSettingsIntent(context: Context): Intent {
        return BroadcastListActivity.createIntent(context)
    }

    override fun createBroadcastReceiveIntent(context: Context, data: BroadcastReceiveInput): Intent {
        // The intent is built through the activity's launcher object rather than a companion
        // createIntent method.
        return BroadcastReceiveActivity.launcher.createIntent(context, data)
    }

    override fun createBroadcastPreviewIntent(context: Context, broadcast: Broadcast): Intent {
        // Preview and resume both start BroadcastPrepareActivity and differ only in which builder
        // they use.
        return BroadcastPrepareActivity.createEditIntent(context, broadcast)
    }
}

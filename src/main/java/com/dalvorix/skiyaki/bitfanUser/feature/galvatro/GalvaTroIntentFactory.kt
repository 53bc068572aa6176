/*
 * Implements LiveIntents by delegating each request to the createIntent of the matching GalvaTro
 * activity.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import app.intents.LiveIntents
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroTicket

/** Intents into the GalvaTro screens (the graph's galvaTroDirections). */
class GalvaTroIntentFactory : LiveIntents {
    override fun createLiveIntent(context: Context): Intent = GalvaTroPrepareActivity.createIntent(context)

    override fun createLiveListIntent(context: Context): Intent = GalvaTroEventListActivity.createIntent(context)

    /**
     * The schedule intent opens the owner's event screen for the given key and id.
     */
    override fun createLiveScheduleIntent(context: Context, key: GalvaTroEventKey, eventId: Long): Intent =
        GalvaTroOwnerEventActivity.createIntent(context, key, eventId)

    /**
     * The edit intent opens the user's event screen from a ticket, with no key or id.
     */
    override fun createLiveEditIntent(context: Context, ticket: GalvaTroTicket): Intent =
        GalvaTroUserEventActivity.createIntent(context, ticket)
}

/*
 * Four builders: two take only a Context, the schedule one takes a GalvaTroEventKey with an event
 * id, and the edit one takes a GalvaTroTicket.
 */
package app.intents

import android.content.Context
import android.content.Intent
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroTicket

/** Intents into the GalvaTro screens (made by GalvaTroIntentFactory). */
interface LiveIntents {
    fun createLiveIntent(context: Context): Intent

    fun createLiveListIntent(context: Context): Intent

    fun createLiveScheduleIntent(context: Context, key: GalvaTroEventKey, eventId: Long): Intent

    fun createLiveEditIntent(context: Context, ticket: GalvaTroTicket): Intent
}

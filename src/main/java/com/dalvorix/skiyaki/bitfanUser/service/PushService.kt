/*
 * Receives notification messages and re-broadcasts each one as a "PushMessage" intent to this
 * app's own package, sending them at most one every ten seconds. onMessageReceived validates each
 * message and queues it, then starts broadcastNext only when no chain is running. broadcastNext
 * takes one entry, sends it and schedules itself again; when the queue is empty it clears
 * isBroadcasting, so the next arrival starts a new chain.
 */
package com.dalvorix.skiyaki.bitfanUser.service

import android.content.Intent
import app.notification.PushTarget
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class PushService : FirebaseMessagingService() {
    private var isBroadcasting = false
    private var pendingMessages: MutableList<BroadcastData> = ArrayList()

    private data class BroadcastData(
        val pushMessage: PushTarget,
        val title: String,
        val body: String
    )

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification ?: return // do nothing if not a "notification" message

        // Prepare the data we want to broadcast
        val pushMessage = PushTarget.fromMap(remoteMessage.data)
        // A message whose data map does not yield a valid target is dropped before it is queued.
        if (!pushMessage.isValid()) {
            return
        }

        val title = notification.title ?: ""
        val body = notification.body ?: ""

        pendingMessages.add(BroadcastData(pushMessage, title, body))

        // If a chain is already running, it will reach this entry later.
        if (!isBroadcasting) {
            broadcastNext()
        }
    }

    private fun broadcastNext() {
        val data = pendingMessages.removeFirstOrNull()
        if (data == null) {
            isBroadcasting = false
            return
        }

        isBroadcasting = true

        val intent = Intent("PushMessage")
        // Limiting the intent to this package means only receivers in this app get it.
        intent.setPackage(applicationContext.packageName)
        intent.putExtra("extras", data.pushMessage)
        intent.putExtra("title", data.title)
        intent.putExtra("body", data.body)
        sendBroadcast(intent)

        // Each step uses a new Timer for a single delayed call. With three messages queued, they
        // are sent at 0, 10 and 20 seconds.
        val timer = Timer()
        timer.schedule(object: TimerTask()
        {
            override fun run() {
                broadcastNext()
            }
        }, TimeUnit.SECONDS.toMillis(10)) // 10 sec.
    }

    override fun onNewToken(token: String) {

    }

    override fun onDeletedMessages() {

    }
}

/*
 * Loads talk events and event lists together with the server's current time, uploads user images
 * with retries, and checks whether a user still has unfinished slots ahead of a given ticket.
 * Single-event loads go through runWithLimit, which runs the event, server time, user and
 * banned-user requests concurrently and rebuilds the event's contents from the loaded users. List
 * loads go through runInContext, which stamps the server time onto every event. syncIfNeeded uses
 * hasPendingBefore on local data first and refetches through fetchLatest only when that check
 * finds a pending slot.
 */
package app.lorderio

import android.content.Context
import app.account.api.GalvaTroRepository
import app.account.api.ServerDateFetcher
import app.currency.ListPage
import galvatro.GalvaTroContent
import galvatro.GalvaTroEvent
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroEvents
import galvatro.GalvaTroStatus
import galvatro.GalvaTroTicket
import galvatro.GalvaTroUploadFile
import galvatro.GalvaTroUser
import app.time.EventTime
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import logging.AppLogger

class TalkSyncer(
    private val galvaTroRepository: GalvaTroRepository,
    private val currentTimeRepository: ServerDateFetcher
) {

    //キーからトークを取得する
    suspend fun fetchTalk(key: GalvaTroEventKey, id: Long): GalvaTroEvent {
        return runWithLimit(id) {
            galvaTroRepository.loadEvent(key)
        }
    }

    //オーナーのトークデータを取得する
    suspend fun sendMessage(
        token: String,
        status: GalvaTroStatus,
        page: ListPage
    ): GalvaTroEvents = runInContext {
        galvaTroRepository.loadEventsByOwner(token, status, page)
    }

    //チケットからトークを取得する
    suspend fun fetchLatest(ticket: GalvaTroTicket): GalvaTroEvent {
        return runWithLimit(ticket.eventId) {
            galvaTroRepository.loadPassEvent(ticket)
        }
    }

    //トークデータ一覧を取得する
    suspend fun updateMessage(
        status: GalvaTroStatus,
        page: ListPage
    ): GalvaTroEvents = runInContext {
        galvaTroRepository.loadPassEvents(status, page)
    }

    /**
     * 対象ユーザーの取消されていない枠のうち、指定チケットより前のものに未終了のものがあるかを返す
     *
     * - 手元の一覧で該当があれば、最新のイベントを取得して再確認する
     */
    suspend fun syncIfNeeded(
        contents: List<GalvaTroContent>,
        ticket: GalvaTroTicket,
        id: Long,
        time: EventTime
    ): Boolean {
        // Checks the caller's list and time first, so the network fetch happens only when the
        // local data reports a pending slot.
        val hasBeforeStartPeriod = hasPendingBefore(contents, ticket, id, time)
        if (!hasBeforeStartPeriod) return false

        // The recheck uses the refetched contents and that event's server time, not the caller's
        // time.
        val talkEvent = fetchLatest(ticket)
        return hasPendingBefore(
            contents = talkEvent.contents,
            ticket = ticket,
            id = id,
            time = EventTime(talkEvent.currentTime.currentMillis())
        )
    }

    //ファイルごとにユーザー画像を並列でアップロードする
    suspend fun syncAll(
        context: Context,
        token: String,
        files: List<GalvaTroUploadFile>
    ) = coroutineScope {
        // Every upload starts before any is awaited, and each upload runs its own retry loop.
        files.map { file ->
            async {
                uploadWithRetry(context, token, file)
            }
        }.forEach { it.await() }
    }

    //失敗時は1秒待って再試行する
    private suspend fun uploadWithRetry(
        context: Context,
        token: String,
        file: GalvaTroUploadFile
    ): Result<Unit> {
        val maxRetries = 10
        lateinit var throwable: Throwable
        // maxRetries + 1 gives 11 attempts in all. The delay is skipped after the last attempt, so
        // total waiting is at most 10 seconds.
        repeat(maxRetries + 1) { attempt ->
            try {
                galvaTroRepository.uploadUserImage(
                    context = context,
                    subdomain = token,
                    id = file.talkUserId,
                    fromOwner = file.isSelfOwner,
                    isOwnerImage = file.isPhotoUserOwner,
                    file = file.file
                )
                return Result.success(Unit)
            } catch (e: Throwable) {
                throwable = e
                AppLogger.e(e, "retry: $attempt")
                if (attempt != maxRetries) {
                    delay(1000)
                }
            }
        }
        // This is reached only after every attempt has thrown, so throwable holds the last error.
        return Result.failure(throwable)
    }

    //サーバー日時も取得しレコードも取得、個別の版
    private suspend fun runWithLimit(
        id: Long,
        block: suspend () -> GalvaTroEvent
    ): GalvaTroEvent {
        return coroutineScope {
            val eventDeferred = async { block() }
            // The server time and user requests run alongside block and do not depend on its
            // result.
            val timeDeferred = async { currentTimeRepository.fetchServerDate() }
            val userDeferred = async { galvaTroRepository.loadUsers(id) }

            val time = timeDeferred.await()
            val event = eventDeferred.await()

            // The banned-user request needs event.token, so it can start only after the event has
            // arrived. It still overlaps the wait for users.
            val bannedUserDeferred = async { galvaTroRepository.loadBannedUserIds(event.token) }
            val users = userDeferred.await()

            val records = users.map {
                convertToRecord(
                    user = it,
                    intervalSec = event.intervalSec,
                    isPhotoAvailable = event.isPhotoAvailable
                )
            }

            // The event's own contents are replaced by records built from the separately loaded
            // users, and currentTime is replaced by the server date.
            return@coroutineScope event.copy(
                currentTime = time,
                contents = records,
                bannedUserIds = bannedUserDeferred.await().toSet()
            )
        }
    }

    //サーバー日時を取得し一覧の各イベントに反映する
    private suspend fun runInContext(
        block: suspend () -> GalvaTroEvents
    ): GalvaTroEvents {
        return coroutineScope {
            val eventsDeferred = async { block() }
            val timeDeferred = async { currentTimeRepository.fetchServerDate() }

            val time = timeDeferred.await()
            val events = eventsDeferred.await()

            // Every event in the page gets the same server time. meta is passed through unchanged.
            val eventList = events.events.map {
                it.copy(currentTime = time)
            }
            GalvaTroEvents(
                eventList,
                events.meta
            )
        }
    }

    //レコードにする
    private fun convertToRecord(
        user: GalvaTroUser,
        intervalSec: Long,
        isPhotoAvailable: Boolean
    ): GalvaTroContent {
        // intervalSec and isPhotoAvailable come from the event, so every record built from one
        // event shares them. talkSec and intervalSec are turned into durations in seconds.
        return GalvaTroContent(
            index = user.index,
            ticketNumber = user.ticketNumber,
            ticketCanceled = user.isTicketUnavailable,
            user = user.user,
            startTime = EventTime(user.startDate),
            duration = EventTime.fromSeconds(user.talkSec.toLong()),
            interval = EventTime.fromSeconds(intervalSec),
            executePhoto = isPhotoAvailable
        )
    }

    //対象ユーザーの取消されていない枠のうち、指定チケットより前のものに指定時刻で未終了のものが1つでもあるか
    private fun hasPendingBefore(
        contents: List<GalvaTroContent>,
        ticket: GalvaTroTicket,
        id: Long,
        time: EventTime,
    ): Boolean {
        // Only entries that belong to the given user id and are not cancelled are kept, in list
        // order.
        val condition = contents.filter { it.user.id == id && !it.ticketCanceled }
        // Entries are taken until the first one whose ticket number matches the ticket. For
        // example, if the user holds tickets 3, 5 and 8 in that order and the ticket is 8, only 3
        // and 5 are checked. If no entry matches, all of the user's entries are checked.
        val beforeMine = condition.takeWhile { it.ticketNumber != ticket.ticketNumber }
        // An empty selection returns false.
        return beforeMine.any { !it.isEndedAt(time) }
    }
}

package app.article3

import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.common.view.errorMessage
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.OwnerLorderioUpdater
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger

class OwnerLorderioViewModel(
    private val ownerLorderioUseCase: OwnerLorderioUpdater,
    private val broadcastUseCase: LorderioBroadcastLoader
) : BaseViewModel() {

    val lorderioEvent = createEvent<Unit>()
    val lorderioResultEvent = createSingleEvent<Pair<OwnerLorderio, Boolean>>()
    val errorEvent = createSingleEvent<Pair<String, Boolean>>()
    private val unusedEvent = createEvent<Unit>()

    private var staffFlag = false
    private var lorderio = OwnerLorderio()


    fun getLorderio(): OwnerLorderio = lorderio

    val isPublic: Boolean
        get() {
            // isPublic reads isSubOwner on whatever lorderio was last loaded, so it stays
            // false-or-default until a load succeeds.
            return lorderio.isSubOwner
        }

    fun loadLorderio() {
        viewModelScope.launch {
            // Both loads run inside one runCatching, so a failure in either reports one error with
            // false and skips the result event; lorderio may already be replaced if only the staff
            // load failed.
            runCatching { coroutineScope {
                // ファンクラブと配信情報を並行して読み込む
                val ownLorderio =
                    async { ownerLorderioUseCase.updateLorderio() }
                val broadcastLorderio =
                    async { broadcastUseCase.loadCombinedFanclubs() }

                // Both loads have already started, so awaiting in sequence takes only as long as
                // the slower one; lorderio is replaced before the staff flag is read.
                lorderio = ownLorderio.await()
                staffFlag = broadcastLorderio.await().existsStartSoon
            } }.onSuccess {
                postSingleEvent(lorderioResultEvent, lorderio to staffFlag)
            }.onFailure {
                Logger.AppLogger.error(it)
                postSingleEvent(errorEvent, errorMessage(it) to false)
            }
        }
    }

    fun refreshLorderio() {
        viewModelScope.launch {
            runCatching {
                // A refresh changes only the lorderio; staffFlag keeps the value from the last
                // loadLorderio.
                lorderio = ownerLorderioUseCase.updateLorderio()
            }.onSuccess {
                postEvent(lorderioEvent, Unit)
            }.onFailure {
                Logger.AppLogger.error(it)
                postSingleEvent(errorEvent, errorMessage(it) to true)
            }
        }
    }
}

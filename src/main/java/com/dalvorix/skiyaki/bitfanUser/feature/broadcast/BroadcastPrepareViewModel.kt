/*
 * Holds the state and actions of the broadcast preparation screen: creating a new broadcast,
 * updating a reserved one, or reloading one for republishing, and driving an Agora RTC engine for
 * the camera preview. Editable fields start from an InputData supplied at creation through the
 * assisted factory. The PrepareType in that data decides which repository call startBroadcast
 * makes. Each network action runs in viewModelScope, sets the loading state to true before the
 * call and false after it, and reports its result or error through event channels. initAgora must
 * run before the preview is used, and release tears the engine down once.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.contract.AgoraSettingProvider
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.broadcast.Broadcast
import app.broadcast.BroadcastPlatform
import app.broadcast.BroadcastType
import app.broadcast.StreamQuality
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import errors.errorMessage
import extensions.orFalse
import app.currency.SelectedUrl
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.launch
import logging.AppLogger
import app.account.api.AppPreferences
import app.account.api.BroadcastRepository
import rtc.config.AgoraVideoController
import schedule.PublishStartDate
import app.lorderio.LorderioBroadcastLoader
import util.isWithinDays
import mapper.toSelectedUrl
import viewmodel.BaseViewModel

/**
 * Only inputData comes from the assisted factory; the other constructor arguments are injected.
 * Preferences are used only to build the video controller.
 */
class BroadcastPrepareViewModel @AssistedInject constructor(
    private val broadcastRepository: BroadcastRepository,
    private val broadcastUseCase: LorderioBroadcastLoader,
    private val agoraSettingProvider: AgoraSettingProvider,
    bitfanSharedPreferences: AppPreferences,
    @Assisted val inputData: InputData
) : BaseViewModel() {
    /**
     * Each channel carries one kind of outcome. In errorChannel the Boolean is false for broadcast
     * actions and true only for checkEligibility failures, so the screen can tell the two apart.
     */
    val eligibility = eventChannel<Boolean>()
    val updateResult = eventChannel<Pair<Boolean, Broadcast>>()
    val createdEvent = eventChannel<Unit>()
    val errorChannel = eventChannel<Pair<String?, Boolean>>()
    val engineErrorChannel = eventChannel<String>()
    val loadingChannel = stateChannel<Boolean>()
    /**
     * When the input turns off the quality setting, the controller's stored quality is replaced
     * with Standard. forImmediate always passes false, so an immediate broadcast always starts at
     * Standard quality.
     */
    val agoraVideoController = AgoraVideoController(bitfanSharedPreferences).apply {
        if (!inputData.useVideoQualitySetting) {
            videoQuality = StreamQuality.Standard
        }
    }
    /**
     * The fields below copy InputData so the screen can edit them. InputData.title is not copied;
     * every action takes the title as a parameter instead.
     */
    var broadcastType = inputData.broadcastType
    var thumbnailUri = inputData.thumbnailUri
        private set
    var publishStartDate = inputData.publishStartDate
    var disclosureScope = inputData.disclosureScope
    var platform = inputData.platform
    var showViewCount = inputData.showViewCount
    var description = inputData.description
    var prepareType = inputData.prepareType
        private set

    /**
     * Returns true only when prepareType is Immediate and its cameList flag is set. Every other
     * type returns false.
     */
    fun isImmediateWithVideo(): Boolean {
        val prepareType = this.prepareType as? PrepareType.Immediate
        return prepareType?.cameList ?: false
    }

    /**
     * Returns true only for a Reservation whose start date is present and within 30 days. A null
     * date becomes false through orFalse.
     */
    fun isReservedWithin30Days(): Boolean {
        if (prepareType.isReservation) {
            val date = publishStartDate.date
            if (date?.isWithinDays(30).orFalse()) {
                return true
            }
        }
        return false
    }

    /**
     * The local copy lets the when smart-cast the mutable property, so each branch can read the
     * urlToken of its own subtype.
     */
    fun startBroadcast(context: Context, title: String, useVideoQualitySetting: Boolean) {
        val prepareType = this.prepareType
        when (prepareType) {
            is PrepareType.Republish -> republish(prepareType.urlToken)
            is PrepareType.Immediate -> prepareImmediate(context, title, useVideoQualitySetting)
            is PrepareType.Reservation -> prepareReservation(
                context,
                prepareType.urlToken,
                title,
                useVideoQualitySetting
            )
        }
    }

    /**
     * Update an existing broadcast
     * @param broadcastId The URL token of the broadcast to update
     * @param title The title of the broadcast
     */
    private fun prepareReservation(
        context: Context,
        broadcastId: String,
        title: String,
        useVideoQualitySetting: Boolean
    ) {
        // The flow is availability check, then update, then post-processing. When
        // isBroadcastAvailable returns true, the update is skipped and an empty Broadcast() is
        // sent paired with true. The receiver must read the first element before trusting the
        // broadcast.
        viewModelScope.launch {
            loadingChannel.update(true)
            runCatching {
                if (broadcastRepository.isBroadcastAvailable()) {
                    true to Broadcast()
                } else {
                    // On the update path, the platform value is passed as commentsEnabled, and the
                    // thumbnail goes in as its uri.
                    false to broadcastRepository.updateBroadcastDetails(
                        context = context,
                        broadcastingId = broadcastId,
                        thumbnailUrl = thumbnailUri.uri,
                        title = title,
                        description = description,
                        audience = disclosureScope,
                        scheduledDate = publishStartDate.date,
                        commentsEnabled = platform,
                        showViewCount = showViewCount
                    )
                }
            }.onSuccess { (available, broadcast) ->
                val isArchiveFinished = (if (!broadcast.type.isVideo)
                    broadcast.isPortrait
                else
                    useVideoQualitySetting)
                // The isPortrait value is chosen per broadcast. If the returned broadcast is not
                // video, its own isPortrait is kept. If it is video, isPortrait is replaced by
                // useVideoQualitySetting. For example, a video broadcast with isPortrait=false and
                // a setting of true is published with isPortrait=true.
                val modifiedBroadcast = broadcast.copy(isPortrait = isArchiveFinished)
                // This tests the view model's broadcastType, not the type of the returned
                // broadcast. Settings are therefore saved even for the empty Broadcast()
                // placeholder on the available path.
                if (broadcastType.isVideo) {
                    agoraVideoController.saveSettings()
                }
                // This runs after saveSettings, so the stored quality settings are already
                // persisted when the screen reacts to the result.
                updateResult.publish(available to modifiedBroadcast)
            }.onFailure {
                AppLogger.logError(it)
                errorChannel.publish(it.errorMessage() to false)
            }
            // This runs on both success and failure because runCatching catches the exception. The
            // loading indicator is always cleared.
            loadingChannel.update(false)
        }
    }

    /**
     * Follows the same availability-check pattern as prepareReservation, but creates a new
     * broadcast. useVideoQualitySetting is passed directly as isPortrait, and the created
     * broadcast is published unchanged.
     */
    private fun prepareImmediate(
        context: Context,
        title: String,
        useVideoQualitySetting: Boolean
    ) {
        viewModelScope.launch {
            loadingChannel.update(true)
            runCatching {
                if (broadcastRepository.isBroadcastAvailable()) {
                    true to Broadcast()
                } else {
                    false to broadcastRepository.createBroadcast(
                        context = context,
                        thumbnailUri = thumbnailUri.uri,
                        title = title,
                        description = description,
                        broadcastType = broadcastType,
                        audience = disclosureScope,
                        scheduledDate = publishStartDate.date,
                        commentsEnabled = platform,
                        showViewCount = showViewCount,
                        isPortrait = useVideoQualitySetting
                    )
                }
            }.onSuccess {
                val (available, broadcast) = it
                if (broadcastType.isVideo) {
                    agoraVideoController.saveSettings()
                }
                updateResult.publish(available to broadcast)
            }.onFailure {
                AppLogger.logError(it)
                errorChannel.publish(it.errorMessage() to false)
            }
            loadingChannel.update(false)
        }
    }

    /**
     * Makes no repository write. The broadcast is re-fetched by its URL token, and the pair is
     * forwarded as is, without saving video settings.
     */
    private fun republish(broadcastId: String) {
        viewModelScope.launch {
            loadingChannel.update(true)
            runCatching {
                if (broadcastRepository.isBroadcastAvailable()) {
                    true to Broadcast()
                } else {
                    // urlToken으로 브로드캐스트 정보 조회
                    false to broadcastUseCase.fetchOwnerBroadcast(broadcastId)
                }
            }.onSuccess {
                updateResult.publish(it)
            }.onFailure {
                AppLogger.logError(it)
                errorChannel.publish(it.errorMessage() to false)
            }
            loadingChannel.update(false)
        }
    }

    /**
     * Unlike startBroadcast, this skips the availability check and never publishes to
     * updateResult. Success only emits createdEvent, and the created broadcast itself is
     * discarded.
     */
    fun createBroadcast(context: Context, title: String, useVideoQualitySetting: Boolean) {
        viewModelScope.launch {
            loadingChannel.update(true)
            runCatching {
                broadcastRepository.createBroadcast(
                    context = context,
                    thumbnailUri = thumbnailUri.uri,
                    title = title,
                    description = description,
                    broadcastType = broadcastType,
                    audience = disclosureScope,
                    scheduledDate = publishStartDate.date,
                    commentsEnabled = platform,
                    showViewCount = showViewCount,
                    isPortrait = useVideoQualitySetting
                )
            }.onSuccess {
                createdEvent.publish(Unit)
            }.onFailure {
                AppLogger.logError(it)
                errorChannel.publish(it.errorMessage() to false)
            }
            loadingChannel.update(false)
        }
    }

    /**
     * Publishes the availability flag itself. A failure is reported with true, unlike the other
     * actions, which report false.
     */
    fun checkEligibility() {
        viewModelScope.launch {
            loadingChannel.update(true)
            runCatching {
                broadcastRepository.isBroadcastAvailable()
            }.onSuccess {
                eligibility.publish(it)
            }.onFailure {
                AppLogger.logError(it)
                errorChannel.publish(it.errorMessage() to true)
            }
            loadingChannel.update(false)
        }
    }

    /**
     * Guards release so the engine teardown and RtcEngine.destroy run at most once, even if
     * release is called several times.
     */
    private var isDestroyed = false

    /**
     * The order matters. The handler is removed, the preview stopped and the local view detached
     * while the instance is still alive, and only then is the engine destroyed. rtcEngine is left
     * pointing at the destroyed instance.
     */
    fun release() {
        if (isDestroyed) return
        isDestroyed = true
        rtcEngine?.let {
            it.removeHandler(eventHandler)
            // 프리뷰 및 로컬 비디오 정리
            it.stopPreview()
            it.setupLocalVideo(null)
        }
        RtcEngine.destroy()
    }

    /**
     * Set only by initAgora. It is null until that succeeds, which makes release skip the
     * per-instance cleanup.
     */
    var rtcEngine: RtcEngine? = null
        private set

    /**
     * Any engine already created is destroyed first, so calling this again recreates the engine.
     * If creation throws, the message (or "" when the exception has none) goes to
     * engineErrorChannel, and the method returns before any controller setup.
     */
    fun initAgora(context: Context) {
        try {
            RtcEngine.destroy()
            val vendor = agoraSettingProvider.appId
            rtcEngine = RtcEngine.create(context, vendor, eventHandler)
        } catch (e: Exception) {
            engineErrorChannel.publish(e.message ?: "")
            return
        }
        // The controller is attached and video enabled before applySettings, so the settings apply
        // to the new engine.
        rtcEngine?.let {
            agoraVideoController.attachRtcEngine(it)
            it.enableVideo()
        }
        agoraVideoController.applySettings()
    }

    /**
     * The engine gets an empty callback object. The same instance is passed to RtcEngine.create
     * and removeHandler, so removal targets the handler that was registered.
     */
    private val eventHandler = object : IRtcEngineEventHandler() {

    }

    /**
     * The parcel layout is fixed by writeToParcel and createFromParcel, which must read and write
     * the same fields in the same order. Adding, removing or reordering a field means changing
     * both together.
     */
    data class InputData(
        val prepareType: PrepareType,
        val broadcastType: BroadcastType,
        /**
         * 配信タイトル
         */
        val title: String,
        /**
         * 公開範囲
         */
        val disclosureScope: DisclosureScope,
        val useVideoQualitySetting: Boolean,
        /**
         * 開始日時
         */
        val publishStartDate: PublishStartDate,
        /**
         * 配信プラットフォーム
         */
        val platform: BroadcastPlatform,
        /**
         * 視聴数の表示
         */
        val showViewCount: Boolean,
        /**
         * 配信説明文
         */
        val description: String,
        /**
         * サムネイル画像
         */
        val thumbnailUri: SelectedUrl
    ): Parcelable {
        companion object {
            /**
             * Builds fresh defaults for an immediate broadcast: video type, empty title and
             * description, follower scope, quality setting off, immediate start, public platform,
             * view count shown, and no thumbnail.
             */
            fun forImmediate(
                cameList: Boolean
            ): InputData {
                return InputData(
                    PrepareType.Immediate(
                        cameList
                    ),
                    BroadcastType.Video,
                    "",
                    DisclosureScope.Follower,
                    false,
                    PublishStartDate.immediate(),
                    BroadcastPlatform.Public,
                    true,
                    "",
                    SelectedUrl()
                )
            }

            /**
             * Apart from the PrepareType subtype, this is identical to forReservation. Both copy
             * every field from the broadcast and turn the quality setting on.
             */
            fun forRepublish(broadcast: Broadcast): InputData {
                return InputData(
                    PrepareType.Republish(broadcast.urlToken),
                    broadcast.type,
                    broadcast.title,
                    broadcast.disclosureScope,
                    true,
                    PublishStartDate.from(broadcast.scheduledStartDatetime),
                    broadcast.platform,
                    broadcast.showViewCount,
                    broadcast.description,
                    broadcast.toSelectedUrl()
                )
            }

            fun forReservation(broadcast: Broadcast): InputData {
                return InputData(
                    PrepareType.Reservation(broadcast.urlToken),
                    broadcast.type,
                    broadcast.title,
                    broadcast.disclosureScope,
                    true,
                    PublishStartDate.from(broadcast.scheduledStartDatetime),
                    broadcast.platform,
                    broadcast.showViewCount,
                    broadcast.description,
                    broadcast.toSelectedUrl()
                )
            }

            /**
             * Reads values in write order. The first argument is positional and the rest are
             * named. Any null where a value is required fails with a NullPointerException. An
             * unknown enum name makes BroadcastType.valueOf throw.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<InputData> = object : Parcelable.Creator<InputData> {
                override fun createFromParcel(parcel: Parcel): InputData {
                    // publishStartDate is read straight through its CREATOR, with no class header,
                    // because writeToParcel writes it inline rather than with writeParcelable.
                    return InputData(
                        parcel.readParcelable<PrepareType>(InputData::class.java.classLoader)!!,
                        broadcastType = BroadcastType.valueOf(parcel.readString()!!),
                        title = parcel.readString()!!,
                        disclosureScope = parcel.readParcelable<DisclosureScope>(InputData::class.java.classLoader)!!,
                        useVideoQualitySetting = parcel.readInt() != 0,
                        publishStartDate = PublishStartDate.CREATOR.createFromParcel(parcel),
                        platform = parcel.readParcelable<BroadcastPlatform>(InputData::class.java.classLoader)!!,
                        showViewCount = parcel.readInt() != 0,
                        description = parcel.readString()!!,
                        thumbnailUri = parcel.readParcelable<SelectedUrl>(InputData::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<InputData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // writeParcelable records the concrete class, so readParcelable can find the right
            // PrepareType subtype's CREATOR through the class loader.
            dest.writeParcelable(prepareType, flags)
            dest.writeString(broadcastType.name)
            dest.writeString(title)
            dest.writeParcelable(disclosureScope, flags)
            // Booleans are stored as 1 or 0, and the read side treats any nonzero value as true.
            dest.writeInt(if (useVideoQualitySetting) 1 else 0)
            publishStartDate.writeToParcel(dest, flags)
            dest.writeParcelable(platform, flags)
            dest.writeInt(if (showViewCount) 1 else 0)
            dest.writeString(description)
            dest.writeParcelable(thumbnailUri, flags)
        }
    }

    /**
     * Each subtype writes only its own field and has a companion named CREATOR. This is what lets
     * readParcelable rebuild the correct subtype. Republish and Reservation both hold a urlToken
     * but stay distinct types.
     */
    sealed class PrepareType(): Parcelable {
        data class Immediate(
            val cameList: Boolean
        ) : PrepareType() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (cameList) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Immediate> {
                override fun createFromParcel(parcel: Parcel): Immediate {
                    return Immediate(parcel.readInt() != 0)
                }
                override fun newArray(size: Int): Array<Immediate?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Republish(
            val urlToken: String
        ): PrepareType() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(urlToken)
            }

            companion object CREATOR : Parcelable.Creator<Republish> {
                override fun createFromParcel(parcel: Parcel): Republish {
                    return Republish(parcel.readString()!!)
                }
                override fun newArray(size: Int): Array<Republish?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Reservation(
            val urlToken: String
        ): PrepareType() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(urlToken)
            }

            companion object CREATOR : Parcelable.Creator<Reservation> {
                override fun createFromParcel(parcel: Parcel): Reservation {
                    return Reservation(parcel.readString()!!)
                }
                override fun newArray(size: Int): Array<Reservation?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Type checks for callers that only need to know the kind. isReservedWithin30Days relies
         * on isReservation.
         */
        val isImmediate: Boolean
            get() = this is Immediate

        val isRepublish: Boolean
            get() = this is Republish

        val isReservation: Boolean
            get() = this is Reservation
    }

    /**
     * Lets the dependency graph supply the injected dependencies while the caller provides
     * InputData at creation time.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            inputData: InputData
        ): BroadcastPrepareViewModel
    }

    companion object {
        /**
         * The factory ignores modelClass and always builds this view model, casting it to T.
         * Asking this factory for any other ViewModel class fails with a ClassCastException at the
         * call site.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            inputData: InputData
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(inputData) as T
            }
        }
    }

}

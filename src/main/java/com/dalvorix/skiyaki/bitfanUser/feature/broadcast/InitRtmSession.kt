/*
 * Opens an Agora RTM session for the broadcast held by the view model, then runs the startup
 * requests concurrently. runWithScope creates the client, logs in with rtmToken and a stored
 * terminal id, and creates and joins the channel, storing client and channel on the view model. It
 * then launches member, token, broadcast, sync, comment and profile requests in the given scope.
 * Once those are awaited, it stores users and profile on the view model and returns token info,
 * sync result and comments as a Triple.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import repository.getOrCreateAgoraTerminalId
import app.core.AgoraRtmHelper
import app.core.RtmClientAdapter
import model.BroadcastType
import io.agora.rtm.RtmClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class InitRtmSession(
  private val viewModel: BroadcastViewModel2,
  private val context: Context
) {
  /**
   * The view model is the receiver, so bare names like broadcast and broadcastRepository are its
   * members; an exception from any deferred is rethrown at its await.
   */
  suspend fun runWithScope(scope: CoroutineScope) = with(viewModel) {
    agoraRtmClient = RtmClient.createInstance(context, agoraSettingProvider.appId, RtmClientAdapter())
    AgoraRtmHelper.loginClient(agoraRtmClient, rtmToken, sharedPreferences.getOrCreateAgoraTerminalId())
    // The channel is named by the broadcast's urlToken, and rtmEventHandler receives its events.
    agoraRtmChannel = agoraRtmClient.createChannel(broadcast.urlToken, rtmEventHandler)
    AgoraRtmHelper.joinChannel(agoraRtmChannel)
    // Once the channel is joined, the remaining setup steps run concurrently
    val users = scope.async { AgoraRtmHelper.getChannelMembers(agoraRtmChannel).toSet() }
    val tokenInfoDeferred = scope.async { FetchTokenCoroutine(viewModel) }
    val broadcastDeferred = scope.async {
      // A video broadcast is started with the view model's dimensions and frame rate, while a
      // radio broadcast calls cancelBroadcast instead.
      when (broadcast.type) {
        BroadcastType.Video -> broadcastRepository.startBroadcast(
          broadcast.urlToken,
          videoWidth,
          videoHeight,
          frameRate.value,
          broadcast.isPortrait
        )
        BroadcastType.Radio -> broadcastRepository.cancelBroadcast(broadcast.urlToken)
      }
    }
    val syncDeferred = scope.async { SyncCoroutine(viewModel) }
    val broadcastCommentsDeferred = scope.async {
      broadcastRepository.getBroadcastComments(input.key, broadcast.urlToken, true, true)
    }
    val profileDeferred = scope.async { FetchProfileCoroutine(viewModel) }
    // Awaited only for completion; its result is discarded.
    broadcastDeferred.await()
    // this@with targets the view model's users property, not the local deferred named users.
    this@with.users = users.await()
    this@with.profile = profileDeferred.await()
    val tokenInfo = tokenInfoDeferred.await()
    // Only the first component of the sync and comment results is kept.
    val sync = syncDeferred.await().first
    Triple(tokenInfo, sync, broadcastCommentsDeferred.await().first)
  }
}

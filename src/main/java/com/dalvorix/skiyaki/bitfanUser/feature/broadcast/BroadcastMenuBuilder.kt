/*
 * Builds the popup menus shown for a broadcast, one builder per broadcast state. Each builder
 * pairs a BroadcastAction with a string resource, turns the pairs into menu cells using the
 * context, and passes them with the rect and the broadcast to MenuDialogFragment.newInstance.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.broadcast.Broadcast
import app.common.res.StringRes
import android.content.Context
import android.graphics.Rect
import menu.MenuDialogFragment
import menu.toMenuCells

object BroadcastMenuBuilder {
  /**
   * The archive menu offers Edit and WatchArchive; compare archiveWithPublishMenu, which swaps
   * these for ReservationEdit and Publish.
   */
  fun archiveMenu(context: Context, broadcast: Broadcast, rect: Rect) = MenuDialogFragment.newInstance(
    listOf(
      BroadcastAction.Copy to StringRes.copy,
      BroadcastAction.Share to StringRes.share,
      BroadcastAction.Edit to StringRes.edit,
      BroadcastAction.WatchArchive to BroadcastStrings.watchArchive,
      BroadcastAction.DeleteArchive to StringRes.delete
    ).toMenuCells(context), rect, broadcast, true
  )
  /**
   * The only builder with no broadcast: it holds a single Add entry and passes null where the
   * others pass the broadcast.
   */
  fun addMenu(context: Context, rect: Rect) = MenuDialogFragment.newInstance(
    listOf(
    BroadcastAction.Add to StringRes.add
    ).toMenuCells(context), rect, null, true
  )
  fun archiveWithPublishMenu(context: Context, broadcast: Broadcast, rect: Rect) = MenuDialogFragment.newInstance(
    listOf(
      BroadcastAction.Copy to StringRes.copy,
      BroadcastAction.Share to StringRes.share,
      BroadcastAction.ReservationEdit to StringRes.edit,
      BroadcastAction.Publish to BroadcastStrings.publish,
      BroadcastAction.DeleteArchive to StringRes.delete
    ).toMenuCells(context), rect, broadcast, true
  )
  /**
   * The reservation menu is the only one with View and DeleteReservation, and it lists editing and
   * publishing ahead of copy and share.
   */
  fun reservationMenu(context: Context, broadcast: Broadcast, rect: Rect) = MenuDialogFragment.newInstance(
    listOf(
      BroadcastAction.ReservationEdit to StringRes.edit,
      BroadcastAction.Publish to BroadcastStrings.publish,
      BroadcastAction.View to BroadcastStrings.view,
      BroadcastAction.Copy to StringRes.copy,
      BroadcastAction.Share to StringRes.share,
      BroadcastAction.DeleteReservation to StringRes.delete
    ).toMenuCells(context), rect, broadcast, true
  )
  /**
   * The republish menu has no edit or delete entry, only Copy, Share and Republish.
   */
  fun republishMenu(context: Context, broadcast: Broadcast, rect: Rect) = MenuDialogFragment.newInstance(
    listOf(
      BroadcastAction.Copy to StringRes.copy,
      BroadcastAction.Share to StringRes.share,
      BroadcastAction.Republish to BroadcastStrings.republish
    ).toMenuCells(context), rect, broadcast, true
  )
}

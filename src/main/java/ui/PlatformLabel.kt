/*
 * Resolves a broadcast platform to its label string through the given Context.
 */
package ui

import android.content.Context
import app.broadcast.BroadcastPlatform
import com.dalvorix.skiyaki.bitfanUser.R

/** The label a broadcast's platform setting shows; None shows nothing. */
fun platformLabel(platform: BroadcastPlatform, context: Context): String = when (platform) {
    BroadcastPlatform.Public -> context.getString(R.string.broadcast_platform_public)
    BroadcastPlatform.Limited -> context.getString(R.string.broadcast_platform_limited)
    BroadcastPlatform.Private -> context.getString(R.string.broadcast_platform_private)
    // None needs no resource, so it returns an empty string without using the context.
    BroadcastPlatform.None -> ""
}

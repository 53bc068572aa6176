/*
 * Describes a web view command: load a URL, or reload it with a session-bypass flag.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

sealed interface WebViewAction {

  data class Load(
    val url: String,
    val isLayoutApp: Boolean
  ) : WebViewAction

  data class Reload(
    val url: String,
    val requireBypassSession: Boolean
  ) : WebViewAction
}

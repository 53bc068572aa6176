/*
 * Wraps an Agora RTM error, a plain message or a numeric code as an exception.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.agora

import io.agora.rtm.ErrorInfo

class AgoraException : Exception {

    /**
     * A null info gives the message "null".
     */
    constructor(info: ErrorInfo?) : super(info.toString())

    constructor(message: String) : super(message)

    constructor(code: Int) : super("AG$code")

}

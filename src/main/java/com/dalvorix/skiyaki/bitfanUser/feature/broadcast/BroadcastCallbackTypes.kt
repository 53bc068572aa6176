package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

/** An Agora remote stream state code, as the receive handlers take it (1 starting, 2 decoding). */
@Retention(AnnotationRetention.SOURCE)
annotation class AgoraCallBackState

/** An Agora connection-change reason, as the stream status check takes it (2 interrupted, 3 banned by the server). */
@Retention(AnnotationRetention.SOURCE)
annotation class StreamMessageType

package app.http

import java.nio.charset.Charset
import kotlin.text.Charsets.UTF_8
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.internal.checkOffsetAndCount
import okio.BufferedSink

abstract class RequestBody {
    /** Returns the Content-Type header for this body. */
    abstract fun contentType(): MediaType?

    /**
     * Returns the number of bytes that will be written by [writeTo], or -1
     * if that count is unknown.
     */
    open fun contentLength(): Long = -1L

    /** Writes the content of this request to [sink]. */
    abstract fun writeTo(sink: BufferedSink)

    open val isOneShot: Boolean
        /**
         * Returns true if the body can only be transmitted once.
         */
        get() = false

    /**
     * Returns true if this content is full duplex, meaning request writes can continue after response
     * reads start.
     */
    open fun isDuplex(): Boolean = false

    companion object {
        /** Returns a new request body that transmits this string. */
        @JvmStatic
        fun create(contentType: MediaType?, content: String): RequestBody = d(content, contentType)

        /** Returns a new request body that transmits this byte array. */
        @JvmStatic
        fun create(contentType: MediaType?, content: ByteArray): RequestBody = c(contentType, content)

        /** Returns a new request body that transmits [byteCount] bytes of [content] starting at [offset]. */
        fun c(
            contentType: MediaType?,
            content: ByteArray,
            offset: Int = 0,
            byteCount: Int = content.size
        ): RequestBody = e(content, contentType, offset, byteCount)

        /**
         * Returns a new request body that transmits this string. A content type without a charset
         * gets utf-8 appended.
         */
        fun d(s: String, contentType: MediaType?): RequestBody {
            // A null contentType keeps UTF-8 and leaves the body without a content type.
            var charset: Charset = UTF_8
            var finalContentType: MediaType? = contentType
            if (contentType != null) {
                val resolvedCharset = contentType.charset()
                if (resolvedCharset == null) {
                    // A type with no charset is encoded as UTF-8 and marked as such. For example,
                    // "text/plain" becomes "text/plain; charset=utf-8". A declared charset is used
                    // as given.
                    finalContentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
                } else {
                    charset = resolvedCharset
                }
            }
            val bytes = s.toByteArray(charset)
            return e(bytes, finalContentType, 0, bytes.size)
        }

        fun e(
            content: ByteArray,
            contentType: MediaType? = null,
            offset: Int = 0,
            byteCount: Int = content.size
        ): RequestBody {
            // Rejects an offset or count outside the array before any body exists, so writeTo
            // never reads past its end.
            checkOffsetAndCount(content.size.toLong(), offset.toLong(), byteCount.toLong())
            // The array is captured, not copied, so later changes to it show up in what is sent.
            return object : RequestBody() {
                override fun contentType(): MediaType? = contentType

                // Always exactly byteCount. For example, 10 bytes with offset 2 and count 5 sends
                // bytes 2 to 6 and reports 5.
                override fun contentLength(): Long = byteCount.toLong()

                // Rereads the same array each time, so the body can be written more than once,
                // matching isOneShot being false.
                override fun writeTo(sink: BufferedSink) {
                    sink.write(content, offset, byteCount)
                }
            }
        }
    }
}

/*
 * Converts java.util.Date to and from text in the pattern yyyy-MM-dd HH:mm:ss, read and written in
 * Asia/Tokyo time, for kotlinx.serialization. Each call builds a new formatter. Parse failures are
 * logged and rethrown as SerializationException.
 */
package app.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateSerializer : KSerializer<Date> {
    /**
     * A new formatter per call, because SimpleDateFormat keeps mutable parse state and is not
     * thread-safe.
     */
    private fun createFormat(): SimpleDateFormat{
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        }
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.STRING)

    /**
     * Any error, including a null parse result or non-string input, is logged and surfaces as
     * SerializationException carrying the original exception's text.
     */
    override fun deserialize(decoder: Decoder): Date {
        return try {
            createFormat().parse(decoder.decodeString())!!
        } catch (ex: Exception) {
            Logger.error(ex)
            throw SerializationException(ex.toString())
        }
    }

    override fun serialize(encoder: Encoder, value: Date) {
        val formatText = createFormat().format(value)
        encoder.encodeString(formatText)
    }
}

/*
 * Builds an outgoing request body by passing the stored content type, serialization strategy and
 * value to SerializationConverter.encodeBody.
 */
package app.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import app.http.RequestBody
import app.serialization.Converter

internal class RequestConverter(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<Any?>,
    private val serializer: app.serialization.SerializationConverter,
) : Converter<Any?, RequestBody> {
    override fun convert(value: Any?): RequestBody {
        return serializer.encodeBody(contentType, saver, value)
    }
}

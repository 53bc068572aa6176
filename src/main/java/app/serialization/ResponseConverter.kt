/*
 * Decodes a response body into an object by passing the stored deserialization strategy and the
 * body to SerializationConverter.decodeBody.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import app.serialization.Converter

internal class ResponseConverter(
    private val loader: DeserializationStrategy<Any>,
    private val serializer: app.serialization.SerializationConverter,
) : Converter<ResponseBody, Any> {
    override fun convert(value: ResponseBody): Any {
        return serializer.decodeBody(loader, value)
    }
}

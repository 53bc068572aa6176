/*
 * Bridges a kotlinx SerialFormat to HTTP bodies. serializerFor resolves a serializer from a
 * reflected Java type through the format's serializers module, and the abstract decode and encode
 * methods apply it. FormatConverter is the text-based implementation: it reads the body as a
 * string and decodes it, or encodes a value to a string and wraps it with the content type.
 */
package app.serialization

import java.lang.reflect.Type
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import app.http.RequestBody
import okhttp3.ResponseBody

internal sealed class SerializationConverter {
    fun serializerFor(type: Type): KSerializer<*> {
        // kotlinx throws a SerializationException when the module has no serializer for the type.
        return format.serializersModule.serializer(type)
    }

    protected abstract val format: SerialFormat

    abstract fun decodeBody(
        loader: DeserializationStrategy<Any>,
        body: ResponseBody,
    ): Any

    abstract fun encodeBody(
        contentType: MediaType,
        saver: SerializationStrategy<Any?>,
        value: Any?
    ): RequestBody

    class FormatConverter(override val format: StringFormat) :
        app.serialization.SerializationConverter() {
        override fun decodeBody(
            loader: DeserializationStrategy<Any>,
            body: ResponseBody,
        ): Any {
            // OkHttp's string() reads the whole body into memory and closes it, so the body can be
            // read only once.
            val string = body.string()
            return format.decodeFromString(loader, string)
        }

        override fun encodeBody(
            contentType: MediaType,
            saver: SerializationStrategy<Any?>,
            value: Any?
        ): RequestBody {
            return RequestBody.create(contentType, format.encodeToString(saver, value))
        }
    }
}

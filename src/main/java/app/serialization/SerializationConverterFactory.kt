/*
 * Supplies Retrofit with request and response converters. Each one is bound to the serializer that
 * SerializationConverter resolves for the given type.
 */
package app.serialization

import java.lang.reflect.Type
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import app.http.RequestBody
import okhttp3.ResponseBody
import app.serialization.Converter
import retrofit2.Retrofit

internal class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: app.serialization.SerializationConverter,
) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<Any?, RequestBody>? {
        // Unchecked cast: the serializer resolved for type is trusted to accept the values
        // Retrofit passes for that parameter.
        val saver = serializer.serializerFor(type)
        return RequestConverter(contentType, saver as SerializationStrategy<Any?>, serializer)
    }

    /**
     * Never returns null, so Retrofit uses this factory for every response type it reaches and
     * does not consult later factories.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val loader = serializer.serializerFor(type)
        return ResponseConverter(loader as DeserializationStrategy<Any>, serializer)
    }
}

/*
 * Wraps a kotlinx StringFormat in FormatConverter and pairs it with the content type to build a
 * converter factory.
 */
package app.serialization

import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import app.serialization.Converter

fun StringFormat.asConverterFactory(contentType: MediaType): Converter.Factory {
    val format = app.serialization.SerializationConverter.FormatConverter(this)
    return SerializationConverterFactory(contentType, format)
}

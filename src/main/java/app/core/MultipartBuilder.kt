/*
 * Turns a map of form values into OkHttp request parts for a multipart upload. Uri values are
 * streamed from the ContentResolver; when an image is larger than the limit, it is first copied to
 * a temp file and compressed with Compressor. Byte arrays are sent as they are, and dates and
 * primitive values become UTF-8 text parts. buildMultipart returns the parts together with the
 * compressed files it created, which this code does not delete.
 */
package app.core

import android.content.Context
import android.net.Uri
import app.common.util.copyToFile
import app.common.util.getDisplayName
import app.common.util.getFileSize
import app.common.util.isPresent
import app.common.util.mbToBytes
import app.common.util.orDefault
import app.common.view.isEmptyUri
import app.common.view.isUriPresent
import app.logging.AppLogger
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source
import java.io.File

object MultipartBuilder {

    class ByteArrayRequestBody(private val bytes: ByteArray) : RequestBody() {
        /**
         * Reports no media type and an exact length, since the whole array is already in memory.
         */
        override fun contentType() = null
        override fun contentLength() = bytes.size.toLong()
        override fun writeTo(sink: BufferedSink) {sink.write(bytes)
        }
    }

    /**
     * contentLength is not overridden, so the length stays unknown and the stream is read only
     * when OkHttp writes the body.
     */
    class UriRequestBody(
        private val context: Context,
        private val uri: Uri
    ) : RequestBody() {
        override fun contentType(): MediaType? {
            return context.contentResolver.getType(uri)?.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            // Throws NullPointerException if the resolver cannot open the URI; the stream is
            // opened again on each write.
            val input = context.contentResolver.openInputStream(uri)!!
            input.source().use {
                sink.writeAll(it)
            }
            input.close()
        }
    }

    // バイト配列からRequestBodyを作成する関数
    private fun createByteBody(bytes: ByteArray): RequestBody {
        // An empty ByteArray value throws IllegalArgumentException and fails the whole
        // buildMultipart call.
        require(bytes.isNotEmpty()) { "ByteArray is empty" }
        return ByteArrayRequestBody(bytes)
    }

    // テキストデータからRequestBodyを作成する関数
    private fun createTextBody(value: String): RequestBody {
        return value.toRequestBody("text/plain; charset=utf-8".toMediaTypeOrNull())
    }

    // パート名にファイル名の指定を付け加える
    private fun formatDisposition(disposition: String): String {
        // For the key "icon" this gives icon"; filename="image.xxx, so the part is treated as a
        // file upload.
        return "${disposition}\"; filename=\"image.xxx"
    }

    /**
     * Compressorを使用して画像を圧縮する
     * @param context アプリケーションのコンテキスト
     * @param uri 圧縮する画像のURI
     * @param maxSizeMb 最大サイズ（MB単位）
     * @return 画像のRequestBodyと圧縮された画像ファイル（圧縮しなかった場合はnull）
     */
    suspend fun compressImage(
        context: Context,
        uri: Uri,
        maxSizeMb: Int?
    ): Pair<RequestBody, File?> {
        if (!uri.isUriPresent()) throw IllegalArgumentException("Invalid uri")

        // A null limit becomes Long.MAX_VALUE, so the image is never compressed.
        val maxSize = maxSizeMb?.mbToBytes.orDefault(Long.MAX_VALUE)
        val imageSize = uri.getFileSize(context)
        // サイズが指定値以下の場合は何もせずに返却
        if (imageSize <= maxSize) return Pair(createUriBody(context, uri), null)

        AppLogger.d("Compress image size=$imageSize")
        // 一時ディレクトリの準備
        TempFileManager.ensureTempDir(context)
        // 一時ファイルの作成
        val displayName = uri.getDisplayName(context)
        val tempFile = TempFileManager.getTempFile(context, displayName)
        // ファイルにコピー
        uri.copyToFile(context, tempFile)
        // 圧縮
        val compressedImage = Compressor.compress(context, tempFile) {
            // Asks Compressor to reduce the output to at most maxSize bytes.
            size(maxSize)
        }
        // 一時ファイルの削除
        tempFile.delete()
        // 圧縮された画像のURIを取得
        val compressedUri = Uri.fromFile(compressedImage)
        return Pair(createUriBody(context, compressedUri), compressedImage)
    }

    private fun createUriBody(context: Context, uri: Uri): RequestBody {
        if(!uri.isUriPresent()) throw IllegalArgumentException("Invalid uri")
        return UriRequestBody(context, uri)
    }

    /**
     * MultipartBodyのリクエストデータを構築する
     * @param maxSizeMb 単一ファイルサイズの上限を指定する
     */
    suspend fun buildMultipart(context: Context, data: Map<String, Any>, maxSizeMb: Int? = 5): Pair<Map<String, RequestBody>, List<File>> {
        val compressedImages = mutableListOf<File>()
        val body = data.map { (key, value) ->
            val keyName = key
            when (value) {
                is Uri -> {
                    // A null here is removed by filterNotNull, so an empty Uri produces no part.
                    if(value.isEmptyUri()) return@map null

                    val imageResult = compressImage(context, value, maxSizeMb)
                    // The second value is non-null only when compression ran; those files are
                    // collected for the caller.
                    if(imageResult.second.isPresent()){
                        compressedImages.add(imageResult.second!!)
                    }
                    Pair(formatDisposition(keyName), imageResult.first)
                }
                is ByteArray -> Pair(formatDisposition(keyName), createByteBody(value))
                is AppDate -> Pair(keyName, createTextBody(value.toApiString()))
                is String, is Int, is Long, is Boolean -> Pair(keyName, createTextBody(value.toString()))
                else -> error("Invalid type for RequestData className=${value.javaClass}")
            }
        }
            .filterNotNull()
            .toMap()

        // Keys are form field names; Uri and ByteArray keys carry the filename suffix added by
        // formatDisposition.
        return Pair(body.toMutableMap(), compressedImages)
    }
}

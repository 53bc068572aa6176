/*
 * Wraps AndroidX's photo-picker contracts so that callers launch them with Unit and always get a
 * non-null result: one video, or a list of images. Each class keeps one AndroidX contract and
 * hands both intent building and result parsing to it.
 */
package media

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks one video through the system photo picker (AndroidX's PickVisualMedia); the result is Uri.EMPTY when
 * nothing was picked.
 */
class PickVisualMedia : ActivityResultContract<Unit, Uri>() {
    private val picker = ActivityResultContracts.PickVisualMedia()

    /**
     * The input is ignored, and every launch asks for videos only.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        picker.createIntent(context, PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))

    /**
     * A null result, such as a cancelled pick, becomes Uri.EMPTY, so callers compare against
     * Uri.EMPTY rather than null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri = picker.parseResult(resultCode, intent) ?: Uri.EMPTY
}

/**
 * Picks up to [maxItems] images through the system photo picker (AndroidX's PickMultipleVisualMedia); the result
 * is empty when nothing was picked.
 */
class PickMultipleVisualMedia(maxItems: Int) : ActivityResultContract<Unit, List<Uri>>() {
    /**
     * AndroidX requires maxItems to be above 1 and throws otherwise.
     */
    private val picker = ActivityResultContracts.PickMultipleVisualMedia(maxItems)

    override fun createIntent(context: Context, input: Unit): Intent =
        picker.createIntent(context, PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> = picker.parseResult(resultCode, intent)
}

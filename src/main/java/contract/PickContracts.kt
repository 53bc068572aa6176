package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks one document of [mimeType] through the system picker; the result is the picked content's
 * uri, or Uri.EMPTY when nothing was picked.
 */
open class PickContentContract(private val mimeType: String) : ActivityResultContract<Unit, Uri>() {
    /**
     * CATEGORY_OPENABLE keeps the picker to items that can be opened as a stream.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(mimeType)

    /**
     * Cancel and OK without data both give Uri.EMPTY, so callers compare against it rather than
     * against null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri =
        if (resultCode == Activity.RESULT_OK) intent?.data ?: Uri.EMPTY else Uri.EMPTY
}

class ImagePickContract : PickContentContract("image/*")

class VideoPickContract : PickContentContract("video/*")

class FilePickContract : PickContentContract("*/*")

/** The image picker under the other name its callers use. */
typealias PickImageContract = ImagePickContract

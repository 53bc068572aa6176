/*
 * Builds get-content intents for images or one video, and turns the returned intent into uris. A
 * cancelled pick gives an empty value instead of null.
 */
package picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** Picks up to [maxCount] images from the device; a cancelled pick gives an empty list. */
class PickMultipleImagesContract(private val maxCount: Int) : ActivityResultContract<Unit, List<Uri>>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            .putExtra("android.provider.extra.PICK_IMAGES_MAX", maxCount)

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
        // Without clipData, the single data uri is returned, or an empty list if there is none.
        // With clipData, every item is returned as sent, not cut to maxCount, so three picked
        // images give a list of three.
        val clip = intent.clipData ?: return listOfNotNull(intent.data)
        return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
    }
}

/** Picks one video from the device; a cancelled pick gives [Uri.EMPTY]. */
class PickVideoContract : ActivityResultContract<Unit, Uri>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("video/*")

    /**
     * A data uri that comes with a non-OK result is dropped as well.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri =
        intent?.data?.takeIf { resultCode == Activity.RESULT_OK } ?: Uri.EMPTY
}

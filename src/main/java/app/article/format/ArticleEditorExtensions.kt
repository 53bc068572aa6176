/*
 * Helpers for the article editor: handing a Parcelable result back to the opener, and choosing the
 * editor's main image.
 */
package app.article.format

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.article.ArticleEditor

/** Hands [value] back to the opener as an OK result under [key], what [registerResultLauncher] reads. */
fun FragmentActivity.putResult(key: String, value: Parcelable) {
    // The opener gets the result only once this activity finishes, and each call replaces the
    // result set before.
    val data = Intent()
    data.putExtra(key, value)
    setResult(Activity.RESULT_OK, data)
}

/** The image the editor shows: the first of the article's thumbnails. */
fun ArticleEditor.mainImage(): String = getThumbnailUrls().firstOrNull().orEmpty()

/*
 * Holds one layout id, image_viewer, as a property of a singleton.
 */
package app.dialogs

import com.dalvorix.skiyaki.bitfanUser.R

/** The image viewer's layout, under the holder name that ImageViewerDialog reads it by. */
object IdentificationWebFragment {
    val imageViewerLayout = R.layout.image_viewer
}

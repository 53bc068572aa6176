/*
 * Lists the documents the spinner shows, in order, from the app's string resources.
 */
package app.settings

import app.verify.DocumentItem
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * The documents the identification form's spinner offers: the placeholder first, then each
 * document with the code the upload sends as doc_type1 (a residence card and a driver's license
 * can take their back side as a second image).
 */
object IdentificationDocuments {
    /**
     * Spinner position matches list index. The placeholder's empty code is what submit sends when
     * nothing real is chosen. Only entries marked needsDocument2 get a back-side check label.
     */
    val entries: List<DocumentItem> = listOf(
        DocumentItem(DocumentItem.Type(""), R.string.identification_document_none),
        DocumentItem(
            DocumentItem.Type("driver_license", needsDocument2 = true),
            R.string.identification_document_driver_license,
            checkLabelRes = R.string.identification_document_back_side,
        ),
        DocumentItem(DocumentItem.Type("passport"), R.string.identification_document_passport),
        DocumentItem(
            DocumentItem.Type("residence_card", needsDocument2 = true),
            R.string.identification_document_residence_card,
            checkLabelRes = R.string.identification_document_back_side,
        ),
    )
}

/*
 * Sends a user's identification details and two document images to the API as one multipart
 * request. The region flag decides which set of address fields is blanked. The form map is then
 * built from the cleared copy and turned into request parts plus temporary files, and the files
 * are deleted once the post returns.
 */
package app.settings

import android.content.Context
import android.net.Uri
import app.api.BitfanUserApi
import app.common.util.emptyIfNull
import app.core.MultipartBuilder
import com.dalvorix.skiyaki.bitfanUser.models.data.user.IndividualInformation

/**
 * Domain service responsible for user information related uploads
 */
class UserInfoUploader(
    private val context: Context,
    private val api: BitfanUserApi
) {

    suspend fun uploadUserInformation(
        information: IndividualInformation,
        docType1: String,
        image1: Uri,
        image2: Uri,
        isDomestic: Boolean
    ) {
        // Clear the address fields that do not apply to the selected region
        val info = if (isDomestic) {
            // A domestic user gets every global address field except globalAddress1 sent as an
            // empty string.
            information.copy(
                globalZip = "",
                globalState = "",
                globalTel = "",
                globalCity = "",
                globalAddress2 = ""
            )
        } else {
            // A non-domestic user also has firstName and firstKana blanked, so only the last name
            // and last kana are sent.
            information.copy(
                domesticZip1 = "",
                domesticZip2 = "",
                domesticTel2 = "",
                domesticTel3 = "",
                domesticCity = "",
                domesticAddress2 = "",
                firstName = "",
                firstKana = ""
            )
        }

        // Keys are the API's form field names; doc_type2 is always sent empty and from_service
        // always as "2", whatever the input.
        val jsonMap = mapOf(
            "country" to info.country,
            "first_name" to info.firstName,
            "last_name" to info.lastName,
            "first_kana" to info.firstKana,
            "last_kana" to info.lastKana,
            "zip1" to info.domesticZip1,
            "zip2" to info.domesticZip2,
            "prefecture_id" to info.domesticPrefectureId,
            "city" to info.domesticCity,
            "address" to info.domesticAddress1,
            "building" to info.domesticAddress2,
            "global_zip" to info.globalZip,
            "global_state" to info.globalState,
            "global_city" to info.globalCity,
            "global_address1" to info.globalAddress1,
            "global_address2" to info.globalAddress2,
            "doc_type1" to docType1,
            "doc_type2" to "",
            "from_service" to "2",
            "image1" to image1,
            "image2" to image2.emptyIfNull
        )

        // The builder returns the request fields together with the temporary files it wrote for
        // the image parts.
        val (fields, temporaryFiles) = MultipartBuilder.buildMultipart(context, jsonMap)
        api.postIdentification(fields)
        // The files are deleted only after postIdentification returns, because the request still
        // reads them while it is being sent.
        temporaryFiles.forEach { it.delete() }
    }
}

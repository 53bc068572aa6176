/*
 * Uses an SNS link's screenName as its URL for both Instagram and Youtube.
 */
package app.article.format

import app.article2.OwnerSnsLink
import app.article2.SnsType

val OwnerSnsLink.snsUrl: String
    get() = when (type) {
        SnsType.Instagram -> screenName
        SnsType.Youtube -> screenName
    }

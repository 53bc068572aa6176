/*
 * Maps each follow list type to its audience label string resource.
 */
package app.article.format

import follow.FollowListType
import res.R

/**
 * 「全員」に公開/「支援者」に公開 のlabel文字列用
 * */
fun FollowListType.getAudienceTypeLabelRes() = when(this) {
    FollowListType.All -> R.string.audience_all
    FollowListType.Paid -> R.string.audience_paid
}

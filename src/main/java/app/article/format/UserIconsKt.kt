/*
 * Shows up to five related-user icons in a comment header. countVisibleIcons estimates how many
 * fit the header width. bindIcons fills five icon views and makes each of the four separators
 * follow the icon after it. hideIcons puts a no-icon image into the separator views.
 */
package app.article.format

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.article.databinding.CommentHeaderBinding
import app.common.res.DrawableRes
import app.common.util.pxToDpInt
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

/**
 * ユーザーアイコンを表示する共通ロジック
 */

// アイコンに対応するビューのリスト
private fun CommentHeaderBinding.getIconViews(): List<ImageView> =
    listOf(iconSeparator1, iconSeparator2, iconSeparator3, iconSeparator4)

// 横幅に収まるアイコンの数
fun CommentHeaderBinding.countVisibleIcons(isWideView: Boolean): Int {
    // アイコンのサイズ (dp)
    val iconSizes = listOf(20, 16, 16, 16, 16)
    if (isWideView) {
        // 常に最大数のアイコンを表示する
        return iconSizes.size
    }
    val mIconViews = iconSizes
    for (i in mIconViews.indices) {
        // 先頭から i + 1 個のアイコンを並べたときの横幅
        val nextWidth = mIconViews.take(i + 1).sum()
        // The running sums are 20, 36, 52, 68 and 84 dp. A 50 dp header stops at i = 2 and returns
        // 2.
        if (pxToDpInt(root.width) < nextWidth) {
            // The result is at least one, so a header narrower than 20 dp still reports 1.
            return i.coerceAtLeast(1)
        }
    }
    return iconSizes.size
}

// アイコンのリストをビューに入力する
private fun CommentHeaderBinding.bindIcons(iconurls: List<Any?>, lifecycleOwner: LifecycleOwner?) {
    run {
        var index = 0
        for (iconView in listOf(icon1, icon2, icon3, icon4, icon5)) {
            val i = index
            index = i + 1
            // Entries past the fifth are ignored, and icons without an entry are hidden.
            iconView.visibility = if (i < iconurls.size) View.VISIBLE else View.GONE
            if (iconView.visibility == View.VISIBLE) {
                // An entry that is neither a String nor an Int, null included, leaves the view
                // visible with the image it already had.
                when (val value = iconurls[i]) {
                    is String -> {
                        if (lifecycleOwner != null) iconView.loadImageOrEmptyAlt(value, lifecycleOwner)
                    }

                    is Int -> {
                        iconView.setImageResource(value)
                    }
                }
            }
            if (i > 0) {
                // Separator i-1 sits before icon i. With three URLs, separators 1 and 2 show and
                // separators 3 and 4 hide.
                getIconViews()[i - 1].visibility =
                    if (iconView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }
        }
    }
}

// 関連ユーザーのアイコンを表示する
fun CommentHeaderBinding.bindRelatedUsers(users: List<RelatedUser>, lifecycleOwner: LifecycleOwner) {
    val mutableListOf = users.mapTo(mutableListOf<Any?>()) { it.iconUrl }
    bindIcons(mutableListOf, lifecycleOwner)
}

fun CommentHeaderBinding.hideIcons() {
    getIconViews().forEach { it.loadResource(DrawableRes.noIcon) }
}

/*
 * Maps a ranking position to the drawable shown over it, with drawableRes 0 standing for no icon.
 */
package app.rank

import androidx.annotation.DrawableRes
import com.dalvorix.skiyaki.bitfanUser.R

/** The icon over a ranking row's number: the first three places have one each, the others none (0). */
enum class RankIcon(@DrawableRes val drawableRes: Int) {
    First(R.drawable.ranking_icon_first),
    Second(R.drawable.ranking_icon_second),
    Third(R.drawable.ranking_icon_third),
    None(0);

    companion object {
        /**
         * Only ranks 1 to 3 get an icon. Rank 0, negative ranks and rank 4 and above all give
         * None, whose 0 is not a resource id.
         */
        fun of(rank: Int): RankIcon = when (rank) {
            1 -> First
            2 -> Second
            3 -> Third
            else -> None
        }
    }
}

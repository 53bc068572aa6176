/*
 * Maps each RankingTier, A through G, to its own color resource id, with no fallback branch.
 */
package app.article.format

import app.ranking.RankingTier
import app.common.res.ColorResources

fun RankingTier.toColorRes(): Int = when (this) {
    RankingTier.A -> ColorResources.tierA
    RankingTier.B -> ColorResources.tierB
    RankingTier.C -> ColorResources.tierC
    RankingTier.D -> ColorResources.tierD
    RankingTier.E -> ColorResources.tierE
    RankingTier.F -> ColorResources.tierF
    RankingTier.G -> ColorResources.tierG
}
